/*
 * Click handler for a dialog in EvaluateActivity that asks the activity to request location
 * permission and then closes the dialog.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.widget.ConfirmDialog2;

class DismissOnClickListener implements View.OnClickListener {
    final ConfirmDialog2 dialog;
    final EvaluateActivity activity;

    DismissOnClickListener(EvaluateActivity activity, ConfirmDialog2 dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);

        // The permission request is started before the dialog is dismissed.
        this.activity.requestLocationPermission();
        this.dialog.dismiss();
    }
}
