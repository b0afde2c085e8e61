/*
 * Handles broadcasts from the Huawei push agent. For a notification being opened or a button being
 * clicked, it cancels that notification by its id and logs the message text. For a plugin
 * response, it logs the report result, labelled by report type. Raw push payloads are decoded as
 * UTF-8 and logged. The token callback logs the token together with its belongId. PushManager
 * makes no Huawei registration call of its own and relies on onToken here for the token.
 */
package zenvivel.zalrodor.net.mylibrary;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.android.pushagent.PushReceiver;
import com.huawei.android.pushagent.api.PushEventReceiver;
import com.orhanobut.logger.Logger;

/**
 * 华为
 * HUAWEI SDK 自定义广播接收器
 */
public class HuaweiBroadcastReceiver extends PushEventReceiver {
    private static String TAG = "";

    @Override
    public void onEvent(Context context, com.huawei.android.pushagent.PushReceiver.Event event, Bundle extras) {
        Logger.d(""+event.name());
        if (com.huawei.android.pushagent.PushReceiver.Event.NOTIFICATION_OPENED.equals(event)
                || com.huawei.android.pushagent.PushReceiver.Event.NOTIFICATION_CLICK_BTN.equals(event)) {
            // A missing pushNotifyId yields the default 0, which skips the cancel call below.
            int notifyId = extras.getInt("pushNotifyId", 0);
            if (0 != notifyId) {
                NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.cancel(notifyId);
            }
            // Concatenating with an empty string turns a missing pushMsg into the text "null"
            // rather than a null reference.
            String content = "" + extras.getString("pushMsg");
            Log.d(TAG, content);

        } else if (com.huawei.android.pushagent.PushReceiver.Event.PLUGINRSP.equals(event)) {
            final int type = extras.getInt("reportType", -1);
            final boolean isReportSuccess = extras.getBoolean("isReportSuccess", false);
            String printStr = "";
            // Type 1 is labelled LBS and type 2 TAG; any other value, including the default -1 for
            // a missing key, is logged with no label.
            if (1 == type) {
                printStr = "LBS report result :";
            } else if (2 == type) {
                printStr = "TAG report result :";
            }
            Log.d(TAG, printStr + isReportSuccess);
        }
        // The base class still gets every event after the custom handling above.
        super.onEvent(context, event, extras);
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        Logger.d("");
        try {
            // The byte payload is decoded as UTF-8; an encoding failure is caught below and only
            // printed.
            String content =  "收到一条Push消息： " + new String(msg, "UTF-8");
            Log.d(TAG, content);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        Logger.d("");
        // A missing belongId is null and shows up as "null" in the log text.
        String belongId = extras.getString("belongId");
        String content = "获取token和belongId成功，token = " + token + ",belongId = " + belongId;
        Log.d(TAG, content);
    }
}
