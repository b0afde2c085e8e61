package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-down refresh header above its rows and a load-more footer below them.
 * Pulling the first row down past the header's height and letting go asks the refresh listener
 * to refresh; scrolling to the last row asks the load-more listener for the next page.
 */
public class GListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnGListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public interface ScrollListener {
        void onScrolling(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }

    private static final int STATE_DONE = 0;
    private static final int STATE_PULL = 1;
    private static final int STATE_RELEASE = 2;
    private static final int STATE_REFRESHING = 3;
    /** The header follows the finger at this fraction of its move. */
    private static final int RATIO = 3;

    private final TextView headerView;
    private final TextView footerView;
    private int headerHeight;
    private int state = STATE_DONE;
    private float startY = -1;
    private boolean loadingMore;
    private boolean noMore;
    private boolean footerShown = true;
    private OnGListViewListener refreshListener;
    private OnGListViewListener loadMoreListener;
    private ScrollListener scrollListener;

    public GListView(Context context) {
        this(context, null);
    }

    public GListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setPadding(0, padding, 0, padding);
        headerView.measure(0, 0);
        headerHeight = headerView.getMeasuredHeight();
        headerView.setPadding(0, -headerHeight, 0, 0);
        addHeaderView(headerView, null, false);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(0, padding, 0, padding);
        footerView.setText("加载更多");
        footerView.setOnClickListener(v -> startLoadMore());
        addFooterView(footerView, null, false);
        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnGListViewListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setOnLoadMoreListener(OnGListViewListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setScrolllingListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /** Shows the header as refreshing, for a load the owner starts itself. */
    public void showHeadView() {
        setState(STATE_REFRESHING);
    }

    public void onRefreshComplete() {
        setState(STATE_DONE);
    }

    public void onLoadMoreComplete(boolean noMore) {
        loadingMore = false;
        this.noMore = noMore;
        footerView.setText(noMore ? "没有更多了" : "加载更多");
    }

    public void showFooter(boolean show) {
        footerShown = show;
        footerView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            noMore = false;
            footerView.setText("加载更多");
        }
    }

    private void setState(int state) {
        this.state = state;
        switch (state) {
            case STATE_PULL:
                headerView.setText("下拉刷新");
                break;
            case STATE_RELEASE:
                headerView.setText("松开刷新");
                break;
            case STATE_REFRESHING:
                headerView.setText("正在刷新...");
                headerView.setPadding(0, 0, 0, 0);
                break;
            default:
                headerView.setPadding(0, -headerHeight, 0, 0);
                break;
        }
    }

    private void startLoadMore() {
        if (loadingMore || noMore || state == STATE_REFRESHING) {
            return;
        }
        loadingMore = true;
        footerShown = true;
        footerView.setVisibility(View.VISIBLE);
        footerView.setText("正在加载...");
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (startY < 0 && getFirstVisiblePosition() == 0) {
                    startY = ev.getY();
                }
                if (startY >= 0 && state != STATE_REFRESHING) {
                    int pulled = (int) ((ev.getY() - startY) / RATIO);
                    if (pulled > 0) {
                        headerView.setPadding(0, pulled - headerHeight, 0, 0);
                        setState(pulled > headerHeight ? STATE_RELEASE : STATE_PULL);
                        setSelection(0);
                        return true;
                    } else if (state != STATE_DONE) {
                        setState(STATE_DONE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startY = -1;
                if (state == STATE_RELEASE) {
                    setState(STATE_REFRESHING);
                    if (refreshListener != null) {
                        refreshListener.onRefresh();
                    }
                } else if (state == STATE_PULL) {
                    setState(STATE_DONE);
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE && footerShown && getAdapter() != null
                && getLastVisiblePosition() == getAdapter().getCount() - 1) {
            startLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) {
            scrollListener.onScrolling(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}
