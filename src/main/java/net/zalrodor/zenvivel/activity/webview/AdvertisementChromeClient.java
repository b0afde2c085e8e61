/*
 * Feeds page-load progress from the advertisement WebView into the owning dialog activity's
 * progress bar, wrapping the update in VdsAgent start and end calls.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.growingio.android.sdk.autoburry.VdsAgent;

class AdvertisementChromeClient extends WebChromeClient {
    final AdvertisementDialogActivity activity;

    AdvertisementChromeClient(AdvertisementDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        VdsAgent.onProgressChangedStart(view, newProgress);
        super.onProgressChanged(view, newProgress);
        // newProgress runs from 0 to 100, and the bar is reached through the activity's
        // package-private field.
        activity.progressBar.setProgress(newProgress);
        VdsAgent.onProgressChangedEnd(view, newProgress);
    }
}
