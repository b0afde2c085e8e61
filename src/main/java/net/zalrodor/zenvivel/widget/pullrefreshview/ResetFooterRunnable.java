/*
 * Runnable that first re-enables touch-event interception on the owner and then puts the owner's
 * footer layout back into the RESET state.
 */
package net.zalrodor.zenvivel.widget.pullrefreshview;

class ResetFooterRunnable implements Runnable {
    final PullToRefreshBase refreshBase;

    ResetFooterRunnable(PullToRefreshBase refreshBase ) {
        this.refreshBase = refreshBase;
    }

    @Override
    public void run() {
        this.refreshBase.setInterceptTouchEventEnabled(true);
        this.refreshBase.footerLayout.setState(ILoadingLayout.State.RESET);
    }
}
