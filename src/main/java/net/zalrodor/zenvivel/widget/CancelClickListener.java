/*
 * Click handler for a ShareDialog's cancel button: it calls VdsAgent.onClick with itself and the
 * view, then dismisses the Dialog held by that ShareDialog.
 */
package net.zalrodor.zenvivel.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class CancelClickListener implements View.OnClickListener {

    final ShareDialog shareDialog;

    CancelClickListener(ShareDialog dialog) {

        shareDialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        shareDialog.dialog.dismiss();
    }
}
