/*
 * A TimerTask that hides the given toast and then cancels its Timer, which also stops any other
 * task scheduled on that timer.
 */
package net.zalrodor.zenvivel.widget;

import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

class ToastCancelTask extends TimerTask {

    final Toast toast;
    final Timer timer;

    ToastCancelTask(Toast toast, Timer timer) {

        this.toast = toast;
        this.timer = timer;
    }

    @Override
    public void run() {

        toast.cancel();
        timer.cancel();
    }
}
