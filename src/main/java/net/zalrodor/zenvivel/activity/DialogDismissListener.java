/*
 * Click handler that does nothing but dismiss its ConfirmDialog, so the invoice list is left
 * unchanged. VdsAgent.onClick runs first so that the GrowingIO agent records the tap.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class DialogDismissListener implements View.OnClickListener {
    final InvoiceTitleDeleteListener owner;
    final ConfirmDialog dialog;
    DialogDismissListener(InvoiceTitleDeleteListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
    }
}
