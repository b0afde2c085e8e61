/*
 * Registers as a one-shot global layout callback. On the first layout pass it tells the
 * PullToRefreshBase that layout is ready, then unregisters itself so later passes don't call
 * again.
 */
package net.zalrodor.zenvivel.widget.pullrefreshview;

import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final PullToRefreshBase refreshBase;

    LayoutReadyListener(PullToRefreshBase refreshBase ) {
        this.refreshBase = refreshBase;
    }

    @Override
    public void onGlobalLayout() {
        this.refreshBase.onLayoutReady();
        this.refreshBase.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
