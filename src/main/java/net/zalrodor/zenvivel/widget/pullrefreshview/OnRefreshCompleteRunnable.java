/*
 * Runnable that calls the owner's refreshListener.onRefreshComplete with the owner itself. The
 * listener field is read when run, not when constructed.
 */
package net.zalrodor.zenvivel.widget.pullrefreshview;

class OnRefreshCompleteRunnable implements Runnable {
    final PullToRefreshBase refreshBase;

    OnRefreshCompleteRunnable(PullToRefreshBase refreshBase ) {
        this.refreshBase = refreshBase;
    }

    @Override
    public void run() {
        this.refreshBase.refreshListener.onRefreshComplete(this.refreshBase);
    }
}
