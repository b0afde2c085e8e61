/*
 * Advances the FloatWebView's loading bar by posting a ProgressUpdater to its handler every 100 ms
 * until the bar reaches its maximum.
 */
package net.zalrodor.zenvivel.activity;

class ProgressPollTask implements Runnable {
    final FloatWebView floatWebView;

    ProgressPollTask(FloatWebView floatWebView) {
        this.floatWebView = floatWebView;
    }

    @Override
    public void run() {
        // Thread.sleep blocks the calling thread, so the bar is changed only through the handler;
        // an interrupt restores the flag and ends the loop.
        while (this.floatWebView.loadingBar.getProgress() < this.floatWebView.loadingBar.getMax()) {
            try {
                Thread.sleep(100L);
                this.floatWebView.handler.post(new ProgressUpdater(this));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
