/*
 * Handles the title-bar back button of OilCardWebActivity. It steps back in the WebView's history
 * when there is any and otherwise closes the activity, matching the activity's own onBackPressed.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class OilCardBackClickListener implements View.OnClickListener {
    final OilCardWebActivity activity;

    OilCardBackClickListener(OilCardWebActivity activity) {
        this.activity = activity;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            activity.finish();
        }
    }
}
