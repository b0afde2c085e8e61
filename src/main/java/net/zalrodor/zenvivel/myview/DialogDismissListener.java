/*
 * Click listener that reports the click to the VdsAgent tracking hook and then dismisses the
 * SharePicDialog it was built with.
 */
package net.zalrodor.zenvivel.myview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DialogDismissListener implements View.OnClickListener {
    final SharePicDialog dialog;

    DialogDismissListener(SharePicDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        dialog.dismiss();
    }
}
