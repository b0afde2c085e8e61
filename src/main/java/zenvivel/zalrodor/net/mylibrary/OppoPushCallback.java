/*
 * ColorOS push adapter that overrides only registration. On code 0 it stores the register ID in
 * the owning PushManager's regId; on any other code it logs the code and message through
 * PushManager.log.
 */
package zenvivel.zalrodor.net.mylibrary;

import com.coloros.mcssdk.callback.PushAdapter;

class OppoPushCallback extends PushAdapter {

    final PushManager owner;

    OppoPushCallback(PushManager ower) {
        owner = ower;
    }

    /**
     * 注册
     *
     * @param responseCode 是接口调用结果，0为成功，其他为失败
     * @param registerID   下发的注册ID
     */
    @Override
    public void onRegister(int responseCode, String registerID) {
        if (responseCode == 0) {
            owner.log("","registerId:" + registerID);
            owner.regId = registerID;
        } else {
            owner.log("","code=" + responseCode + ",msg=" + registerID);
        }
    }
}
