/*
 * Runnable that calls the owner's refreshListener.onRefresh with the owner. The listener field is
 * read at run time, so it must be set by then.
 */
package net.zalrodor.zenvivel.widget.pullrefreshview;

class OnRefreshRunnable implements Runnable {
    final PullToRefreshBase refreshBase;

    OnRefreshRunnable(PullToRefreshBase refreshBase ) {
        this.refreshBase = refreshBase;
    }

    @Override
    public void run() {
        this.refreshBase.refreshListener.onRefresh(this.refreshBase);
    }
}
