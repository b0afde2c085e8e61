/*
 * Click handler for a ConfirmDialog: it reports the click to the VdsAgent hook, dismisses the
 * dialog and then clears the stored token through ApiClient.clearToken with the saved context.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class DismissDialogListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    final Context context;

    final ApiClient apiClient;

    DismissDialogListener(ApiClient apiClient, ConfirmDialog confirmDialog, Context context)
    {
        this.apiClient = apiClient;
        dialog = confirmDialog;
        this.context = context;
    }

    @Override
    @Instrumented
    public void onClick(View view)
    {
        VdsAgent.onClick(this, view);
        dialog.dismiss();

        ApiClient.clearToken(context);
    }
}
