package net.zalrodor.zenvivel.autolistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * A ListView that scrolls itself one row at a time while it is shown. An adapter that answers
 * AutoScroll decides how many rows show at once and how tall a row is.
 */
public class AutoScrollListView extends ListView {

    private static final long SCROLL_INTERVAL_MS = 3000L;

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            ListAdapter adapter = getAdapter();
            if (adapter instanceof AutoScroll && adapter.getCount() > 0) {
                int rowHeight = ((AutoScroll) adapter).getListItemHeight(getContext());
                if (getLastVisiblePosition() >= adapter.getCount() - 1) {
                    setSelection(0);
                } else if (rowHeight > 0) {
                    smoothScrollBy(rowHeight, 500);
                }
            }
            postDelayed(this, SCROLL_INTERVAL_MS);
        }
    };

    public AutoScrollListView(Context context) {
        super(context);
    }

    public AutoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof AutoScroll) {
            AutoScroll autoScroll = (AutoScroll) adapter;
            int rowHeight = autoScroll.getListItemHeight(getContext());
            if (rowHeight > 0) {
                int height = rowHeight * autoScroll.getVisiableCount();
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        postDelayed(scrollStep, SCROLL_INTERVAL_MS);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scrollStep);
        super.onDetachedFromWindow();
    }

    /** Stops the automatic scrolling (the owner screen calls it when it is destroyed). */
    public void stopAutoScroll() {
        removeCallbacks(scrollStep);
    }

    /**
     * Answered by the list's adapter: rows shown at once and the height of one row in pixels.
     */
    public interface AutoScroll {
        int getVisiableCount();

        int getListItemHeight(Context context);
    }

    /**
     * Answered by a title list that follows the scrolling list: the row to highlight and how many
     * rows it shows.
     */
    public interface ScrollIndexProvider {
        int getSelectedIndex(Context context);

        int getVisibleItemCount();
    }
}
