package net.zalrodor.zenvivel.utils;

import java.util.Timer;
import java.util.TimerTask;

//--------------------------------------------------------------------------------------------------
// 定时取消Toast的任务
class ToastCancelTask extends TimerTask {

    final ScanWindowToast scanToast;
    final Timer timer;

    ToastCancelTask(ScanWindowToast scanToast, Timer timer) {
        this.scanToast = scanToast;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Hides the shared toast, then cancels the repeating show timer so no further
        // ToastShowTask runs.
        ScanWindowToast.toast.cancel();
        timer.cancel();
    }
}
