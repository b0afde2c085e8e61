package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.net.EventReporter;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

/**
 * Positive-button listener for the code-666 dialog in SetPayPasswordCallback. It dismisses the
 * dialog first, then clears the session and opens the login screen.
 */
class DismissDialogClickListener implements View.OnClickListener {
    final SetPayPasswordCallback callback;
    final ConfirmDialog dialog;

    DismissDialogClickListener(SetPayPasswordCallback callback,
            ConfirmDialog confirmDialog) {
        this.callback = callback;
        dialog = confirmDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
        EventReporter.Companion.reLogin(callback.activity);
    }
}
