/*
 * Chrome client for GlobalWebViewActivity. It grants page geolocation requests, copies non-empty
 * page titles into the activity's title bar, and brackets progress events with VdsAgent calls.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.text.TextUtils;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;

class GlobalWebChromeClient extends WebChromeClient {
    final GlobalWebViewActivity activity;

    GlobalWebChromeClient(GlobalWebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        super.onGeolocationPermissionsShowPrompt(origin, callback);
        // Grants access for this origin without retaining the grant, so it is not remembered
        // across requests.
        callback.invoke(origin, true, false);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Empty or null titles are skipped, which leaves the intent title set by loadWebUrl in
        // place.
        if (!TextUtils.isEmpty(title)) {
            activity.titleView.setText(title);
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        VdsAgent.onProgressChangedStart(view, newProgress);
        super.onProgressChanged(view, newProgress);
        VdsAgent.onProgressChangedEnd(view, newProgress);
    }
}
