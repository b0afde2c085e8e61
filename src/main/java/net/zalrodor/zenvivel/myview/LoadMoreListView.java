/*
 * ListView that asks a listener for the next page when scrolling stops with the last row on
 * screen. A footer holding a progress bar and a hint is added once, and setHasMore switches it
 * between a loading state and an end-of-list text. onScrollStateChanged sets the loading flag
 * before it calls onLoadMore, and only onLoadComplete clears it, so the caller must call
 * onLoadComplete after each load or no further request is made. onScroll records separately
 * whether every item fits on screen.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

/**
 * @desc ListView 上拉加载更多组件
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    private OnLoadMoreListener loadMoreListener;
    private boolean hasMore = true;
    private boolean loading = false;
    private boolean contentFits = false;
    private ProgressBar footerProgress;
    private TextView footerHint;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View footer = LayoutInflater.from(context).inflate(R.layout.list_view_load_footer, null);
        footerProgress = (ProgressBar) footer.findViewById(R.id.footer_progressbar);
        footerHint = (TextView) footer.findViewById(R.id.footer_hint_textview);

        // The footer is added as not selectable, but it still counts in getCount, so the last
        // adapter position is the footer itself.
        this.addFooterView(footer, null, false);
        this.setOnScrollListener(this);
        // The list starts in the no-more state, so no load fires until the caller calls
        // setHasMore(true).
        setHasMore(false);
    }

    public void setHasMore(boolean hasMore, String... hints) {
        this.hasMore = hasMore;
        if (!hasMore) {
            // Only the first hint is used, and any extra arguments are ignored.
            if (hints.length > 0) {
                footerHint.setText(hints[0]);
            } else {
                footerHint.setText("没有更多了");
            }
            footerProgress.setVisibility(View.GONE);
        } else {
            footerHint.setText("正在加载");
            footerProgress.setVisibility(View.VISIBLE);
        }
    }

    public void onLoadComplete() {
        this.loading = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer, so 5 visible of 5 total (4 rows plus the footer)
        // counts as fitting.
        if (visibleItemCount < totalItemCount) {
            contentFits = false;
        } else {
            contentFits = true;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView listView, int scrollState) {
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // The method returns early when the visible position span is one less than the child
            // count, for example positions 0..3 (4) with 5 children.
            if (listView.getLastVisiblePosition() - listView.getFirstVisiblePosition() + 1 == listView
                    .getChildCount() - 1) {
                return;
            }

            // This is true only when the footer position is visible at idle, for example count 21
            // with last visible position 20.
            if (listView.getLastVisiblePosition() == listView.getCount() - 1) {
                if (loading == false && loadMoreListener != null && hasMore == true) {
                    // The flag is set before the callback, so another idle event during the load
                    // does not request the same page again.
                    loading = true;
                    loadMoreListener.onLoadMore();
                }
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public boolean isContentFits() {
        return contentFits;
    }

    public interface OnLoadMoreListener {

        public void onLoadMore();
    }
}
