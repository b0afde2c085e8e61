/*
 * Close-button listener that hands each click to VdsAgent and then finishes the
 * PrivateCarTipsActivity given at construction, closing the tips screen.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class PrivateCarTipsCloseListener implements View.OnClickListener {
    PrivateCarTipsCloseListener(PrivateCarTipsActivity privateCarTipsActivity) {
        this.activity = privateCarTipsActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.activity.finish();
    }

    final PrivateCarTipsActivity activity;
}
