/*
 * Runnable that first re-enables touch-event interception on the owner and then puts the owner's
 * header layout back into the RESET state.
 */
package net.zalrodor.zenvivel.widget.pullrefreshview;

class ResetHeaderRunnable implements Runnable {
    final PullToRefreshBase refreshBase;

    ResetHeaderRunnable(PullToRefreshBase refreshBase ) {
        this.refreshBase = refreshBase;
    }

    @Override
    public void run() {
        this.refreshBase.setInterceptTouchEventEnabled(true);
        this.refreshBase.headerLayout.setState(ILoadingLayout.State.RESET);
    }
}
