/*
 * Receives PayTask's H5 payment result for a page in the advertisement dialog. When a return URL
 * is given, it loads that URL back into the WebView that started the payment.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;

class PayResultCallback implements H5PayCallback {
    final AdvertisementWebViewClient owner;
    final WebView webView;

    PayResultCallback(AdvertisementWebViewClient owner, WebView webView) {
        this.owner = owner;
        this.webView = webView;
    }
    //接收支付结果回调
    @Override
    public void onPayResult(final H5PayResultModel result) {
        // 支付结束后会回调到此处
        final String url = result.getReturnUrl();

        if (!TextUtils.isEmpty(url)) {
            // runOnUiThread moves the load to the main thread, where WebView calls must run. Null
            // or empty return URLs load nothing.
            owner.activity.runOnUiThread(new UrlLoadTask(this, url));
        }

    }

}
