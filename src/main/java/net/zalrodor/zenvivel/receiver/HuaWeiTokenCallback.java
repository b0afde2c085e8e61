/*
 * ApiClient callback for the device-info request made when the stored newHome flag is not 1. An
 * error and an exception both log the same failure line, a response logs success, and nothing else
 * happens.
 */
package net.zalrodor.zenvivel.receiver;

import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.utils.ApiClient;

class HuaWeiTokenCallback implements ApiClient.StringCallback2 {
    final HuaWeiPushHmsMessageService service;

    HuaWeiTokenCallback(HuaWeiPushHmsMessageService service) {
        this.service = service;
    }

    @Override
    public void onError(Exception ex) {
        Logger.d("推送测试 - > 注册华为推送失败");
    }

    @Override
    public void onException() {
        Logger.d("推送测试 - > 注册华为推送失败");
    }

    @Override
    public void onResponse(String result) {
        Logger.d("推送测试 - > 注册华为推送成功");
    }
}
