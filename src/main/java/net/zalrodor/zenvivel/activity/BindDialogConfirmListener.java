package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.net.EventReporter;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

/**
 * Positive button of a ConfirmDialog created from IdentityAuditCallback. It dismisses the dialog,
 * then clears the session and opens the login screen.
 */
class BindDialogConfirmListener implements View.OnClickListener {
    final IdentityAuditCallback owner;
    final ConfirmDialog dialog;
    BindDialogConfirmListener(IdentityAuditCallback owner, ConfirmDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
        EventReporter.Companion.reLogin(owner.activity);
    }
}
