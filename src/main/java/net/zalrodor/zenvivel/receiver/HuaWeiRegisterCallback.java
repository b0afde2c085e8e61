/*
 * Retrofit callback for the device-info request that HuaWeiPushHmsMessageService sends when its
 * stored newHome flag is 1. A failure and any response, including non-success HTTP codes, only
 * write a log line.
 */
package net.zalrodor.zenvivel.receiver;

import com.orhanobut.logger.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class HuaWeiRegisterCallback implements Callback<Void> {
    final HuaWeiPushHmsMessageService service;

    HuaWeiRegisterCallback(HuaWeiPushHmsMessageService service) {
        this.service = service;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        Logger.d("推送测试 - > 注册华为推送失败");
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        Logger.d("推送测试 - > 注册华为推送成功");
    }
}
