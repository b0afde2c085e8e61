/*
 * Confirm-button handler installed by ConfirmDialog.setConfirmCallback. A click goes to VdsAgent,
 * closes the dialog, and only then calls confirmCallback, which is read from the dialog at click
 * time.
 */
package net.zalrodor.zenvivel.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ConfirmClickListener2 implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmClickListener2(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
        dialog.confirmCallback.onConfirm();
    }
}
