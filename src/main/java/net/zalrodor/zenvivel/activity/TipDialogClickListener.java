package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.widget.TipDialog;

/**
 * Confirm button of the EvaluateActivity tip dialog: closes the dialog.
 */
class TipDialogClickListener implements View.OnClickListener {
    final EvaluateActivity activity;
    final TipDialog dialog;

    TipDialogClickListener(EvaluateActivity activity, TipDialog dialog) {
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
