/*
 * Cancels loads with SSL errors and sends payment URLs out of the WebView.
 */
package net.zalrodor.zenvivel.activity.fragments;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alipay.sdk.app.PayTask;

class SplashWebViewClient extends WebViewClient {
    final SplashWebViewActivity activity;

    SplashWebViewClient(SplashWebViewActivity splashWebViewActivity) {
        activity = splashWebViewActivity;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if(url.startsWith("weixin://wap/pay")){
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
            return true;
        }
        // Other URLs go to the Alipay PayTask interceptor. Its boolean becomes the override
        // result, and H5PayResultCallback receives the payment outcome.
        return new PayTask(activity).payInterceptorWithUrl(url, true, new H5PayResultCallback(this, view));
    }
}
