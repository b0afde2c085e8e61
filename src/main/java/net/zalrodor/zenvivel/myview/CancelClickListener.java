/*
 * Click handler for the cancel text in ShareDialog2: it passes the click to VdsAgent, then
 * dismisses the dialog it was built with.
 */
package net.zalrodor.zenvivel.myview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelClickListener implements View.OnClickListener {
    final ShareDialog2 dialog;

    CancelClickListener(ShareDialog2 b) {
        dialog = b;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);

        dialog.dismiss();
    }
}
