package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.net.EventReporter;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

/**
 * Positive button of the "logged in on another device" dialog built by CheckAccountCallback. It
 * dismisses the dialog, then clears the session and opens the login screen.
 */
class BindConfirmClickListener implements View.OnClickListener {
    final CheckAccountCallback outer;
    final ConfirmDialog dialog;
    BindConfirmClickListener(CheckAccountCallback outer, ConfirmDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
        EventReporter.Companion.reLogin(outer.activity);
    }
}
