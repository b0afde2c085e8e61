/*
 * Click listener that reports the click to the VdsAgent tracking hook and then dismisses the
 * SharePicDialog2 it was built with.
 */
package net.zalrodor.zenvivel.myview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SharePicDismissListener implements View.OnClickListener {
    final SharePicDialog2 dialog;

    SharePicDismissListener(SharePicDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
    }
}
