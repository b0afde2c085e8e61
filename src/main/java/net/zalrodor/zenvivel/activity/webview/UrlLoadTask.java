/*
 * Runnable that loads a payment return URL into the WebView held by its PayResultCallback and then
 * reports the same load to VdsAgent. PayResultCallback runs it on the UI thread.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;

class UrlLoadTask implements Runnable{
    final PayResultCallback owner;
    final String url;

    UrlLoadTask(PayResultCallback owner, String url) {
        this.owner = owner;
        this.url = url;
    }
    @Override
    public void run() {
        WebView webView = owner.webView;
        webView.loadUrl(url);
        VdsAgent.loadUrl(webView, url);
    }
}
