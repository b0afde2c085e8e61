/*
 * A cancel listener bound to a ShareDialog; onCancel does nothing, so cancelling the dialog
 * triggers no extra work here.
 */
package net.zalrodor.zenvivel.myview;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {
    final ShareDialog dialog;

    DialogCancelListener(ShareDialog shareDialog) {
        dialog = shareDialog;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
    }
}
