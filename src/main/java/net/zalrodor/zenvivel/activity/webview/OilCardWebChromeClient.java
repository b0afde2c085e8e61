/*
 * Chrome client for OilCardWebActivity that copies every received page title into the title bar
 * and brackets progress events with VdsAgent calls.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;

class OilCardWebChromeClient extends WebChromeClient {
    final OilCardWebActivity activity;

    OilCardWebChromeClient(OilCardWebActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Unlike GlobalWebChromeClient, this sets the title without checking whether it is empty.
        activity.titleView.setText(title);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        VdsAgent.onProgressChangedStart(view, newProgress);
        super.onProgressChanged(view, newProgress);
        VdsAgent.onProgressChangedEnd(view, newProgress);
    }
}
