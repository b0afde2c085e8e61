/*
 * Handles the close button of OilCardWebActivity by reporting the click to VdsAgent and then
 * finishing the activity at once, regardless of any page history in its WebView.
 */
package net.zalrodor.zenvivel.activity.webview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class OilCardCloseClickListener implements View.OnClickListener {
    final OilCardWebActivity activity;

    OilCardCloseClickListener(OilCardWebActivity activity) {
        this.activity = activity;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        activity.finish();
    }
}
