/*
 * Closes the invoice title screen when the attached view is clicked.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class FinishClickListener implements View.OnClickListener {
    final WriteInvoiceTitleActivity activity;

    FinishClickListener(WriteInvoiceTitleActivity instance) {
        this.activity = instance;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The click is passed to the VdsAgent analytics hook first, so it is recorded even though
        // the activity then finishes.
        VdsAgent.onClick(this, v);
        this.activity.finish();
    }
}
