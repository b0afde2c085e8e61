/*
 * Click listener that reports the click to VdsAgent and then dismisses the ConfirmDialog it was
 * built with, for a dialog opened from QualifyCenterActivity.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class InvoiceDialogDismissListener implements View.OnClickListener {
    final QualifyCenterActivity owner;
    final ConfirmDialog dialog;

    InvoiceDialogDismissListener(QualifyCenterActivity qualifyCenterActivity, ConfirmDialog confirmDialog) {
        this.owner = qualifyCenterActivity;
        this.dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.dialog.dismiss();
    }
}
