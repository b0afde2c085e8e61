/*
 * Cancelling the dialog shown by start marks the task cancelled, so
 * RegisterTypeCallback.onResponse returns without opening any screen.
 */
package net.zalrodor.zenvivel.registertype;

import android.content.DialogInterface;

class TaskCancelListener implements DialogInterface.OnCancelListener {

    final RegisterTypeTask task;
    TaskCancelListener(RegisterTypeTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.cancel(true);
    }
}
