/*
 * Listener that PushManager.registerPush passes to turnOnPush. When the switch reports state 0, it
 * reads the reg ID from the vivo client and stores it in the owner's regId.
 */
package zenvivel.zalrodor.net.mylibrary;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.vivo.push.IPushActionListener;
import com.vivo.push.PushClient;

class VivoStateListener implements IPushActionListener {

    final PushManager owner;
    /**
     * Kept so the vivo client can be looked up again when the callback fires.
     */
    final Context context;

    VivoStateListener(PushManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onStateChanged(int state) {
        Logger.d("推送测试 - > VIVO推送开关状态(0表示成功):" + state);
        if (state == 0) {
            owner.regId = PushClient.getInstance(context).getRegId();
        }
    }

}
