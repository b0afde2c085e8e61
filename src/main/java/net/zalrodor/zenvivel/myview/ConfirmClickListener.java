/*
 * Click handler for the confirm button of IKnowDialog: it passes the click to VdsAgent, dismisses
 * the dialog, and only then calls the dialog's listener if one was set.
 */
package net.zalrodor.zenvivel.myview;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class ConfirmClickListener implements View.OnClickListener {
    final IKnowDialog dialog;

    ConfirmClickListener(IKnowDialog b) {
        dialog = b;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);

        dialog.dismiss();
        if(dialog.listener != null){
            dialog.listener.onIKnowClick();
        }
    }
}
