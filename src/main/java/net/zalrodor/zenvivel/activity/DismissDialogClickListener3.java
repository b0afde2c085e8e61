/*
 * Click handler that reports the click to the analytics agent and then dismisses the
 * SingleSelectDialog it was built with.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.myview.SingleSelectDialog;

class DismissDialogClickListener3 implements View.OnClickListener {
    final TruckCertificationActivity activity;
    final SingleSelectDialog dialog;

    DismissDialogClickListener3(TruckCertificationActivity ctx, SingleSelectDialog dialog) {
        activity = ctx;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Only the dialog is closed; the activity stays open and no selection is applied here.
        dialog.dismiss();
    }
}
