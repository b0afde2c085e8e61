/*
 * Callback for the payment-statistics upload that only logs the outcome: success, request failure,
 * or an exception case tagged with the request url.
 */
package net.zalrodor.zenvivel.utils;

import com.orhanobut.logger.Logger;

class PayStatCallback implements ApiClient.StringCallback2 {
    final String url;

    PayStatCallback(String url) {
        this.url = url;
    }

    @Override
    public void onError(Exception e) {
        Logger.d("UserActionTracker", "支付统计错误埋点请求失败");
    }

    @Override
    public void onException() {
        Logger.d("exception", "url:" + this.url);
    }

    @Override
    public void onResponse(String response) {
        Logger.d("UserActionTracker", "支付统计埋点成功");
    }
}
