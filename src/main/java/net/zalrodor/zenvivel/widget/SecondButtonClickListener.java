/*
 * Handler that show() installs on MessageDialog's second (negative) button of the yes/no pair; it
 * reads negativeListener and dismissOnClick from the dialog.
 */
package net.zalrodor.zenvivel.widget;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class SecondButtonClickListener implements View.OnClickListener {

    final MessageDialog dialog;

    SecondButtonClickListener(MessageDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (dialog.negativeListener == null) {
            dialog.dismiss();
        } else {

            // The dialog is dismissed only when dismissOnClick is true, and always before the
            // listener runs.
            if (dialog.dismissOnClick)
                dialog.dismiss();
            // The clicked View is passed on, so one listener can tell the buttons apart by id.
            dialog.negativeListener.onClick(v);
        }
    }
}
