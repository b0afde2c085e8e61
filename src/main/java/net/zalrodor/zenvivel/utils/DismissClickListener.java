/*
 * Click handler for the relogin dialog. It reports the click to VdsAgent, dismisses the dialog,
 * and then passes the stored context to EventReporter's reLogin. It holds that context for as long
 * as the dialog keeps the listener.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.net.EventReporter;
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class DismissClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;
    final Context context;

    DismissClickListener(ConfirmDialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
        EventReporter.Companion.reLogin(this.context);
    }
}
