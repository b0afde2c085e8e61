/*
 * Loads a payment return URL into the WebView held by H5PayResultCallback and reports the load to
 * the analytics agent; it is posted to the UI thread.
 */
package net.zalrodor.zenvivel.activity.fragments;

import com.growingio.android.sdk.autoburry.VdsAgent;

class WebLoadUrlRunnable implements Runnable {
    final String url;
    final H5PayResultCallback callback;

    WebLoadUrlRunnable(H5PayResultCallback ctx, String url) {
        callback = ctx;
        this.url = url;
    }

    @Override
    public void run() {
        callback.view.loadUrl(this.url);
        VdsAgent.loadUrl(this.callback.view, this.url);
    }
 }
