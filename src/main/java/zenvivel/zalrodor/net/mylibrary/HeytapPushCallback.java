/*
 * Receives result callbacks from the Heytap push SDK. A successful registration writes the
 * register ID into the owning PushManager's package-private regId, where getRegId reads it. The
 * other callbacks only log. The two status callbacks log at debug level when both code and status
 * are 0, and at error level otherwise.
 */
package zenvivel.zalrodor.net.mylibrary;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.orhanobut.logger.Logger;

class HeytapPushCallback implements ICallBackResultService {
    /**
     * The PushManager that created this callback in its field initializer; it is the target of the
     * regId write.
     */
    final PushManager owner;

    HeytapPushCallback(PushManager ower) {
        owner = ower;
    }

    @Override
    public void onRegister(int responseCode, String registerID) {

        // Code 0 means success; on any other code the second argument is logged next to the code
        // instead of being stored.
        if (responseCode == 0) {
            //  注册成功
            Logger.d("推送测试 - > 注册成功 registerId:" + registerID);
            owner.regId = registerID;
        }else{
            Logger.e(responseCode + ",msg=" + registerID);
        }
    }

    @Override
    public void onUnRegister(int responseCode) {
        if (responseCode == 0) {
            // 解除注册
            Logger.d("推送测试 - > 注销成功 code=" + responseCode);
        }else{
            Logger.e(responseCode + "");
        }
    }

    @Override
    public void onSetPushTime(int responseCode, String result) {
        // The server setting push time callback
        Logger.d("推送测试 - > SetPushTime code=" + responseCode + ",result:" + result);
    }

    @Override
    public void onGetPushStatus(int code, int status) {
        // Both values must be 0 for a debug log, so for example code 0 with status 1 is logged as
        // an error.
        if(code==0 && status==0){
            Logger.d(code + ",status=" + status);
        }else{
            Logger.e(code + ",status=" + status);
        }
    }

    @Override
    public void onGetNotificationStatus(int code, int status) {
        if(code==0 && status==0){
            Logger.d(code + ",status=" + status);
        }else{
            Logger.e(code + ",status=" + status);
        }
    }

    @Override
    public void onError(int responseCode,String responseMessage) {
        Logger.e("推送测试 - > onError code : "+responseCode+"   message : "+responseMessage);
    }
}
