/*
 * Runnable that prepares the owner for a smooth scroll and then scrolls it to a position of minus
 * headerHeight, with no delay.
 */
package net.zalrodor.zenvivel.widget.pullrefreshview;

class SmoothScrollRunnable implements Runnable {
    final PullToRefreshBase refreshBase;
    final boolean showHeader;
 
     SmoothScrollRunnable(PullToRefreshBase refreshBase, boolean showHeader) {
        this.refreshBase = refreshBase;
        this.showHeader = showHeader;
    }

    @Override
    public void run() {
        int scrollLength = -this.refreshBase.headerHeight;
        // showHeader only picks the duration, 150 when true and 0 otherwise; the target position
        // is the same either way.
        int duration = this.showHeader ? 150 : 0;
        this.refreshBase.prepareSmoothScroll();
        this.refreshBase.smoothScrollTo(scrollLength, duration, 0L);
    }
}
