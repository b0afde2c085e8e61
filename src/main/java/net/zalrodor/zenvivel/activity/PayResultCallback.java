/*
 * Receives the Alipay H5 payment result and, only when it carries a non-empty return URL, queues a
 * LoadUrlRunnable holding this callback and that URL on the host activity's UI thread.
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;

/**
 * 支付宝H5支付回调，有返回地址时在主线程处理
 */
class PayResultCallback implements H5PayCallback {
    final PayWebViewClient host;
    final WebView webView;

    PayResultCallback(PayWebViewClient host, WebView webView) {
        this.host = host;
        this.webView = webView;
    }

    @Override
    public void onPayResult(final H5PayResultModel result) {
        final String url = result.getReturnUrl();
        // With a null or empty return URL nothing is posted and the result is ignored.
        if (!TextUtils.isEmpty(url)) {
            host.activity.runOnUiThread(new LoadUrlRunnable(this, url));
        }
    }
}
