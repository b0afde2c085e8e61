/*
 * Click handler for a MessageDialog button: with no positiveListener it only dismisses the dialog;
 * otherwise it dismisses only when dismissOnClick is true, and then always forwards the click to
 * positiveListener.
 */
package net.zalrodor.zenvivel.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DialogButtonClickListener implements View.OnClickListener {

    final MessageDialog dialog;

    DialogButtonClickListener(MessageDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (dialog.positiveListener == null) {

            dialog.dismiss();
        } else {

            if (dialog.dismissOnClick) {

                dialog.dismiss();
            }

            dialog.positiveListener.onClick(v);
        }
    }
}
