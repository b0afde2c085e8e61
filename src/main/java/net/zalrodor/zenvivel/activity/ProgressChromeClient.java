/*
 * Copies the WebView's load progress, from 0 to 100, into the FloatWebView's progressBar.
 */
package net.zalrodor.zenvivel.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;

class ProgressChromeClient extends WebChromeClient {
    final FloatWebView floatWebView;

    ProgressChromeClient(FloatWebView floatWebView) {
        super();
        this.floatWebView = floatWebView;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        // The VdsAgent start and end calls bracket the update so the analytics hook sees each
        // progress change.
        VdsAgent.onProgressChangedStart(view, progress);
        super.onProgressChanged(view, progress);
        this.floatWebView.progressBar.setProgress(progress);
        VdsAgent.onProgressChangedEnd(view, progress);

    }
}
