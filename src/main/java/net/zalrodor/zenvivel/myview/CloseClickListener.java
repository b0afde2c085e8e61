/*
 * Click handler for the close icon of ShareMenuDialog: it passes the click to VdsAgent, then
 * dismisses the dialog it holds.
 */
package net.zalrodor.zenvivel.myview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CloseClickListener implements View.OnClickListener {
    final ShareMenuDialog dialog;

    CloseClickListener(ShareMenuDialog b) {
        dialog = b;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);

        dialog.dismiss();
    }
}
