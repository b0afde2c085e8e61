/*
 * A TimerTask that shows the given toast and calls VdsAgent.showToast on each run, so it can be
 * repeated on a Timer.
 */
package net.zalrodor.zenvivel.widget;

import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.TimerTask;

class ToastShowTask extends TimerTask {

    final Toast toast;

    ToastShowTask(Toast toast) {

        this.toast = toast;
    }

    @Override
    public void run() {

        toast.show();
        VdsAgent.showToast(toast);
    }
}
