/*
 * Confirm handler for deleting an invoice title. It dismisses the ConfirmDialog and then asks the
 * owning InvoiceTitleDeleteListener's owner to delete an entry.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class DialogOkListener implements View.OnClickListener {
    final InvoiceTitleDeleteListener owner;
    final ConfirmDialog dialog;
    DialogOkListener(InvoiceTitleDeleteListener owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
        // The position comes from the InvoiceTitleDeleteListener and was fixed when that listener
        // was created.
        owner.owner.deleteInvoice(owner.position);
    }
}
