/*
 * Receives vivo push SDK broadcasts. For pass-through messages and notification clicks, it lets
 * the base receiver handle the message first and then logs it. The reg ID is only logged here;
 * PushManager gets its copy through VivoStateListener.
 */
package zenvivel.zalrodor.net.mylibrary;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class ViVoPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    /**
     * 透传消息
     */
    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
        super.onTransmissionMessage(context, message);
        Logger.d("推送测试 - > VIVO [onTransmissionMessage]:" + message.getMessage());
    }

    /**
     * 通知消息点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        super.onNotificationMessageClicked(context, message);
        Logger.d("推送测试 - > VIVO [onNotificationMessageClicked]:" + message.toString());
    }

    /**
     * This neither calls the base method nor stores regid.
     */
    @Override
    public void onReceiveRegId(Context context, String regid) {
        Logger.d("推送测试 - > VIVO [onReceiveRegId]:" + regid);
    }
}
