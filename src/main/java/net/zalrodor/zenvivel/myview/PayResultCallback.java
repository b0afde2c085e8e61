/*
 * Receives Alipay H5 payment results for a ProgressWebview and hands a non-empty return URL to
 * LoadUrlRunnable on the UI thread, since the WebView must be driven from there.
 */
package net.zalrodor.zenvivel.myview;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.alipay.sdk.app.H5PayCallback;
import com.alipay.sdk.util.H5PayResultModel;

class PayResultCallback implements H5PayCallback {
    final WebView webView;
    final ProgressWebview.ProgressWebViewBridge bridge;

    PayResultCallback(ProgressWebview.ProgressWebViewBridge progressWebViewBridge, WebView webView2) {
        bridge = progressWebViewBridge;
        webView = webView2;
    }

    @Override
    public void onPayResult(H5PayResultModel h5PayResultModel) {
        final String url = h5PayResultModel.getReturnUrl();
        // A null or empty return URL is ignored; the ProgressWebview's context must be an Activity
        // for the cast below to succeed.
        if (!TextUtils.isEmpty(url)) {
            ((Activity) bridge.progressWebview.context).runOnUiThread(new LoadUrlRunnable(this, url));
        }
    }
}
