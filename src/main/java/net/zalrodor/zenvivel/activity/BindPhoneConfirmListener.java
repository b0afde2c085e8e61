/*
 * Click handler for a ConfirmDialog on BindPhoneActivity. It passes the click to VdsAgent, closes
 * the dialog, and then asks the activity to send the SMS code, so the dialog is already gone when
 * sending starts.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class BindPhoneConfirmListener implements View.OnClickListener {
    final BindPhoneActivity activity;
    final ConfirmDialog dialog;

    BindPhoneConfirmListener(BindPhoneActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
        activity.sendSmsCode();
    }
}
