/*
 * A click listener that reports the click to VdsAgent first and then dismisses the ShareDialog it
 * was built with.
 */
package net.zalrodor.zenvivel.myview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DismissClickListener implements View.OnClickListener {
    final ShareDialog dialog;

    DismissClickListener(ShareDialog shareDialog) {
        dialog = shareDialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
    }
}
