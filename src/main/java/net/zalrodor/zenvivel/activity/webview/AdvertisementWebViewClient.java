/*
 * Routes navigations from the advertisement dialog. Weixin pay URLs open in an external app, and
 * every other URL goes to PayTask, which may take it over as an in-app payment and report back
 * through PayResultCallback. It also cancels loads on SSL errors and hides the dialog's progress
 * bar once a page finishes.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;

class AdvertisementWebViewClient extends WebViewClient {
    final AdvertisementDialogActivity activity;

    AdvertisementWebViewClient(AdvertisementDialogActivity activity) {
        this.activity = activity;
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("weixin://wap/pay")) {
            // 使用微信H5支付
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            // Returning true stops the WebView from trying to load the scheme itself.
            return true;
        } else {
            // 使用支付宝h5支付
            PayTask payTask = new PayTask(activity);
            // The boolean from payInterceptorWithUrl is returned, so the WebView loads the URL
            // itself only when PayTask does not intercept it.
            return payTask.payInterceptorWithUrl(url, true, new PayResultCallback(this, view));
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Any certificate error cancels the load instead of proceeding.
        handler.cancel();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        //处理准备动画
        activity.progressBar.setVisibility(View.GONE);
    }
}
