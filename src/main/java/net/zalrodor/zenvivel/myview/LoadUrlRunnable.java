/*
 * Loads a payment return URL into the WebView held by PayResultCallback, which posts this on the
 * UI thread, then passes the load to VdsAgent.
 */
package net.zalrodor.zenvivel.myview;

import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;

class LoadUrlRunnable implements Runnable {
    final PayResultCallback owner;
    final String url;

    LoadUrlRunnable(PayResultCallback callback, String s) {
        owner = callback;
        url = s;
    }

    @Override
    public void run() {
        WebView webView = owner.webView;
        final String url = this.url;
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView, url);
    }
}
