/*
 * Runnable that requests a new layout of the owning PullToRefreshBase, so the call can be handed
 * to anything that takes a Runnable.
 */
package net.zalrodor.zenvivel.widget.pullrefreshview;

class RequestLayoutRunnable implements Runnable {
    final PullToRefreshBase refreshBase;

    RequestLayoutRunnable(PullToRefreshBase refreshBase ) {
        this.refreshBase = refreshBase;
    }

    @Override
    public void run() {
        this.refreshBase.requestLayout();
    }
}
