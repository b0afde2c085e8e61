/*
 * Cancelling the dialog shown by onPreExecute marks the task cancelled, so RegisterTypeCallback
 * ignores a later response.
 */
package net.zalrodor.zenvivel.registertype;

import android.content.DialogInterface;

class ProgressCancelListener implements DialogInterface.OnCancelListener {

    final RegisterTypeTask task;
    ProgressCancelListener(RegisterTypeTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
    }
}
