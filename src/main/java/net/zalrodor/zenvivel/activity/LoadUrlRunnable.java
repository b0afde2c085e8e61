/*
 * When run, loads the stored URL into the WebView held by a payment-result callback, then reports
 * the same view and URL to the GrowingIO agent.
 */
package net.zalrodor.zenvivel.activity;

import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;

class LoadUrlRunnable implements Runnable {

    final PayResultCallback host;
    final String url;

    LoadUrlRunnable(PayResultCallback payCallback, String loadUrl) {
        host = payCallback;
        url = loadUrl;
    }

    @Override
    public void run() {
        WebView webViewVdsAgent = host.webView;
        String url1 = url;
        webViewVdsAgent.loadUrl(url1);
        VdsAgent.loadUrl(webViewVdsAgent, url1);
    }
}
