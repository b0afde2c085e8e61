/*
 * Click handler for an item in ChangeInvoiceTitleActivity's invoice adapter. After VdsAgent
 * records the tap, it calls editInvoice with the position captured when this listener was built.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TitleClickListener implements View.OnClickListener {
    final ChangeInvoiceTitleActivity.InvoiceAdapter owner;
    final int position;
    TitleClickListener(ChangeInvoiceTitleActivity.InvoiceAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        owner.editInvoice(position);
    }
}
