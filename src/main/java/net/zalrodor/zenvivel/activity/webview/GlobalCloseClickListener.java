/*
 * Handles the close button of GlobalWebViewActivity by reporting the click to VdsAgent and then
 * finishing the activity at once, regardless of any page history in its WebView.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class GlobalCloseClickListener implements View.OnClickListener {
    final GlobalWebViewActivity activity;

    GlobalCloseClickListener(GlobalWebViewActivity activity) {
        this.activity = activity;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
