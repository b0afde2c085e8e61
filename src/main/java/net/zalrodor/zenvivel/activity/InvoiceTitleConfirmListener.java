/*
 * Handles the confirm click on the invoice title screen. It copies the title and tax number fields
 * into the activity. It rejects an empty title with a toast. Otherwise it creates a new invoice
 * when isCreate is set and updates the existing one when it is not.
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.AppContext;

class InvoiceTitleConfirmListener implements View.OnClickListener {
    final WriteInvoiceTitleActivity activity;

    InvoiceTitleConfirmListener(WriteInvoiceTitleActivity instance) {
        this.activity = instance;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Both fields are written before the check, so the activity holds the typed text even when
        // the title is rejected.
        this.activity.invoiceCode = this.activity.titleEdit.getText().toString();
        this.activity.taxNumber = this.activity.dutyParagraphEdit.getText().toString();
        // Only the title is required; an empty tax number passes and is saved as an empty string.
        if (TextUtils.isEmpty(this.activity.invoiceCode)) {
            Toast toast = Toast.makeText(AppContext.getContext(), "发票不能为空！", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else if (this.activity.isCreate) {
            this.activity.addInvoice();
        } else {
            this.activity.updateInvoice();
        }
    }
}
