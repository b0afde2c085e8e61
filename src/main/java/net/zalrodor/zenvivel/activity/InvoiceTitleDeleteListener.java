/*
 * Delete-button listener for one row of ChangeInvoiceTitleActivity's invoice adapter. A click
 * opens a confirm dialog. The negative button goes to DialogDismissListener and the positive
 * button to DialogOkListener, each given this listener and the dialog, so the row position travels
 * with them.
 */
package net.zalrodor.zenvivel.activity;

import android.util.Log;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

/**
 * 删除发票抬头.
 */
class InvoiceTitleDeleteListener implements View.OnClickListener {
    InvoiceTitleDeleteListener(ChangeInvoiceTitleActivity.InvoiceAdapter invoiceAdapter, int i) {
        this.owner = invoiceAdapter;
        this.position = i;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        Log.d("Log", "del");
        // A new dialog is built on the adapter's activity for every click.
        ConfirmDialog confirmDialog = new ConfirmDialog(this.owner.activity);
        confirmDialog.setMessage("确定删除此发票抬头？");
        confirmDialog.setPositiveText("确定");
        confirmDialog.setNegativeText("取消");
        confirmDialog.setOnNegativeBtnClickListener(new DialogDismissListener(this, confirmDialog));
        confirmDialog.setOnPositiveBtnClickListener(new DialogOkListener(this, confirmDialog));
        confirmDialog.show();
        VdsAgent.showDialog(confirmDialog);
    }

    final ChangeInvoiceTitleActivity.InvoiceAdapter owner;
    final int position;
}
