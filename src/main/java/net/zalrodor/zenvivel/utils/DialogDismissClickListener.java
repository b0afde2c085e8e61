/*
 * Click handler for a confirmation dialog: it reports the click to the GrowingIO agent, closes the
 * dialog, then clears the stored login token through ApiClient.clearToken using the captured
 * context.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog;

class DialogDismissClickListener implements View.OnClickListener {
    final ApiClient apiClient;
    final ConfirmDialog dialog;
    final Context context;

    DialogDismissClickListener(ApiClient apiClient, ConfirmDialog dialog, Context context) {
        this.apiClient = apiClient;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this,v);
        this.dialog.dismiss();
        ApiClient.clearToken(this.context);
    }
}
