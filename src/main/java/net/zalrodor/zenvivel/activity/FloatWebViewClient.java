package net.zalrodor.zenvivel.activity;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * FloatWebView's client: hides the polled loading bar and the progress bar once the page has loaded, and cancels
 * any load with an SSL error (as web/FloatWebViewClient does for KFloatWebView).
 */
class FloatWebViewClient extends WebViewClient {
    final FloatWebView floatWebView;

    FloatWebViewClient(FloatWebView floatWebView) {
        this.floatWebView = floatWebView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        this.floatWebView.loadingBar.setVisibility(View.GONE);
        this.floatWebView.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
    }
}
