/*
 * Callback contract for reacting to a pull-to-refresh gesture. onPull reports the drag sizes, the
 * direction and the current State, and the other methods mark state changes.
 */
package net.zalrodor.zenvivel.widget.pullrefreshview;

import net.zalrodor.zenvivel.widget.pullrefreshview.ILoadingLayout.State;

public interface PullRefreshLayoutHandler {

    void onPull(final float headerHeight, final float contentSwipeHeight, final float swipe,
                final   boolean isPullingDown, final State currState);

    void refreshing();

    void reset();

    void complete();

    /**
     * 用以处理下拉状态下松开就可以刷新
     */
    void pullToRefresh();

}
