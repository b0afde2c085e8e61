/*
 * Receives the result of an H5 payment intercepted by SplashWebViewClient and feeds the return URL
 * back into the WebView that made the request.
 */
package net.zalrodor.zenvivel.activity.fragments;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;

class H5PayResultCallback implements H5PayCallback {
    final SplashWebViewClient client;
    final  WebView view ;

    H5PayResultCallback(SplashWebViewClient splashWebViewClient, WebView webView) {
        this.client = splashWebViewClient;
        this.view = webView ;
    }

    @Override
    public void onPayResult(H5PayResultModel result) {
        String finalUrl = result.getReturnUrl();
        // A non-empty return URL is reloaded on the UI thread, where WebView calls must run, so
        // the page can refresh; an empty one is ignored.
        if (!TextUtils.isEmpty(finalUrl)) {
            // 支付结果返回给H5，使得H5页面能够刷新获取最新数据
            client.activity.runOnUiThread(new WebLoadUrlRunnable(this,finalUrl));
        }
    }
}
