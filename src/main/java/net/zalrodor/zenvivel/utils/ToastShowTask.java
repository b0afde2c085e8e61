package net.zalrodor.zenvivel.utils;

import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.TimerTask;

class ToastShowTask extends TimerTask {

    final ScanWindowToast scanToast;

    ToastShowTask(ScanWindowToast scanToast) {
        this.scanToast = scanToast;
    }

    @Override
    public void run() {
        // Shows the static shared toast rather than anything on scanToast, then passes the same
        // toast to VdsAgent.
        Toast toast = ScanWindowToast.toast;
        toast.show();
        VdsAgent.showToast(toast);
    }
}
