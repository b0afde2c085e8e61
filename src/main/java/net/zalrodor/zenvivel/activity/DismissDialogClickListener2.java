/*
 * Click handler that passes the click to VdsAgent and closes the given ConfirmDialog. Unlike
 * BindPhoneConfirmListener, it asks BindPhoneActivity for nothing, so no SMS code is sent.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class DismissDialogClickListener2 implements View.OnClickListener {
    final BindPhoneActivity activity;
    final ConfirmDialog dialog;

    DismissDialogClickListener2(BindPhoneActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
    }
}
