/*
 * Advances the loading bar by one step, never leaving it behind the WebView's real progress.
 */
package net.zalrodor.zenvivel.activity;

class ProgressUpdater implements Runnable {
    final ProgressPollTask poller;

    ProgressUpdater(ProgressPollTask poller) {
        this.poller = poller;
    }

    @Override
    public void run() {
        // Each step adds a fifth of the maximum: with max 100, the bar at 20 and the page at 60,
        // the sum 40 is raised to 60.
        int progress = this.poller.floatWebView.loadingBar.getProgress() + this.poller.floatWebView.loadingBar.getMax() / 5;
        if (progress < this.poller.floatWebView.webView.getProgress()) {
            progress = this.poller.floatWebView.webView.getProgress();
        }

        this.poller.floatWebView.loadingBar.setProgress(progress);
    }
}
