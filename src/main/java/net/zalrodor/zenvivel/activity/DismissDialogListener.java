/*
 * Dialog button listener whose only action is to report the click to the GrowingIO agent; it makes
 * no other changes to the dialog or to ScanWindow.
 */
package net.zalrodor.zenvivel.activity;

import android.content.DialogInterface;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final ScanWindow scanWindow;

    DismissDialogListener(ScanWindow window) {
        scanWindow = window;
    }

    @Override
    @Instrumented
    public void onClick(DialogInterface dialog, int which) {
        VdsAgent.onClick(this, dialog, which);
    }
}
