/*
 * A ScrollView that ignores touch-downs above a set height and reports a downward drag that starts
 * while the content is scrolled to the top. onTouchEvent follows a drag across MOVE and UP events
 * using startY, scrollYAtStart and isDragging. On UP it calls bottomListener if the finger moved
 * down, then resets that state. Scroll offset changes are forwarded to scrollListener from
 * onScrollChanged, and setCanClickView sets the y boundary, in this view's own coordinates.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 支持顶部向下滑动手势监听的ScrollView
 */

public class PenetrateScrollView extends ScrollView {

    private ScrollViewListener scrollListener = null;
    /**
     * DOWN events with a y below this value, measured from the view's top, are swallowed; at zero,
     * every DOWN with y of zero or more reaches ScrollView.
     */
    private int clickBoundary = 0;

    private float startY;
    private float upY;
    /**
     * Any positive scrollY seen during a MOVE is stored here, which stops the gesture from
     * counting until UP resets it to zero.
     */
    private float scrollYAtStart;
    private boolean isDragging; // 是否拖动中

    public void setCanClickView(int height) {
        clickBoundary = height;
    }

    public PenetrateScrollView(Context context) {
        super(context);
    }

    public PenetrateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public PenetrateScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            //滚动监听
            scrollListener.onScrolled(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Logger.d("ev:" + ev);
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            boolean result = false;
            // A DOWN above the boundary returns false without reaching ScrollView, which tells the
            // parent this view does not take that gesture; exceptions from ScrollView are caught
            // and reported to the crash service.
            if (ev.getY() >= clickBoundary) {
                // 低于这个点是可点击的
                try {
                    result = super.onTouchEvent(ev);
                } catch (Exception e) {
                    e.printStackTrace();
                    CrashReport.postCatchedException(e);
                }
            }

            return result;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            // 手指离开屏幕
            if (isDragging) {
                // Only drags that began with the content at the top count. For example, startY 100
                // and upY 160 give dy 60, a downward swipe, so bottomListener fires; upY 60 gives
                // dy -40 and nothing fires.
                if (scrollYAtStart == 0) {
                    // 开始时滑块在顶部
                    upY = ev.getY();
                    Logger.d("ACTION_UP==Y:" + upY);
                    float dy = upY - startY;
                    Logger.d("dy:" + dy);

                    if (dy > 0) {
                        Logger.d("向下滑动手势触发了");
                        if (null != bottomListener) {
                            bottomListener.onBottomScrollDown();
                        }
                    }
                }
            }
            // 重置状态
            isDragging = false;
            startY = 0;
            scrollYAtStart = 0;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            // Once the content has scrolled at all, scrollYAtStart stays positive and the drag
            // start below is skipped until UP. The first MOVE at scrollY 0 starts the drag and
            // records startY.
            int scrollY = getScrollY();
            Log.i("aabb", "scrollY:" + scrollY);
            if (scrollY > 0) {
                scrollYAtStart = scrollY;
            }
            if (scrollYAtStart == 0) {
                if (!isDragging) {
                    //滑动开始
                    scrollYAtStart = getScrollY();
                    Logger.d("scrollY:" + scrollYAtStart);
                    if (scrollYAtStart == 0) {
                        isDragging = true;
                        startY = ev.getY();
                        Logger.d("ACTION_MOVE==Y:" + startY);
                    } else {
                        isDragging = false;
                    }
                }

            }
        }


        // Every event except DOWN, including the MOVE and UP handled above, also goes to
        // ScrollView so normal scrolling continues. Exceptions here are only printed, not
        // reported.
        boolean result = false;
        try {
            result = super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollListener = scrollViewListener;
    }

    public interface ScrollViewListener {

        void onScrolled(PenetrateScrollView scrollView, int l, int t, int oldl, int oldt);

    }


    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    /**
     * Called from onTouchEvent on UP after a downward drag from the top; it may be null, and the
     * call is skipped then.
     */
    OnBottomScrollDownListener bottomListener;

    public interface OnBottomScrollDownListener {
        void onBottomScrollDown();
    }

    public void setOnBottomScrollDownListener(OnBottomScrollDownListener listener) {
        this.bottomListener = listener;
    }

}
