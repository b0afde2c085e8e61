package net.zalrodor.zenvivel.widget.pullrefreshview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout of a hidden header, the refreshable view and a hidden footer. Pulling the
 * refreshable view down past its top scrolls the header into sight; releasing it once the header
 * shows whole starts a refresh (header REFRESHING, {@link OnRefreshListener#onRefresh}).
 *
 * @param <T> the refreshable view
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * Told when the user pulls down to refresh or the content asks for more.
     */
    public interface OnRefreshListener<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);

        default void onRefresh(PullToRefreshBase<V> refreshView) {
            onPullDownToRefresh(refreshView);
        }

        default void onRefreshComplete(PullToRefreshBase<V> refreshView) {
        }
    }

    /** The finger moves the content by this fraction of its own move. */
    private static final float OFFSET_RADIO = 2.5f;
    private static final int SCROLL_DURATION = 150;

    OnRefreshListener<T> refreshListener;
    final LoadingLayout headerLayout;
    final LoadingLayout footerLayout;
    int headerHeight;
    private int footerHeight;
    private final T refreshableView;
    private boolean pullRefreshEnabled = true;
    private boolean scrollLoadEnabled = false;
    private boolean interceptTouchEventEnabled = true;
    private boolean isHandledTouchEvent = false;
    private final int touchSlop;
    private float lastMotionY = -1;
    private ValueAnimator scrollAnimator;

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerLayout = new LoadingLayout(context, true);
        footerLayout = new LoadingLayout(context, false);
        refreshableView = createRefreshableView(context, attrs);
        addView(headerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(footerLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first row at the top, so a pull down can start. */
    protected abstract boolean isReadyForPullDown();

    public T getRefreshableView() {
        return refreshableView;
    }

    public void setOnRefreshListener(OnRefreshListener<T> refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setPullRefreshEnabled(boolean pullRefreshEnabled) {
        this.pullRefreshEnabled = pullRefreshEnabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled && headerHeight > 0;
    }

    public void setScrollLoadEnabled(boolean scrollLoadEnabled) {
        this.scrollLoadEnabled = scrollLoadEnabled;
    }

    public boolean isScrollLoadEnabled() {
        return scrollLoadEnabled;
    }

    void setInterceptTouchEventEnabled(boolean enabled) {
        interceptTouchEventEnabled = enabled;
    }

    /** Hides header and footer behind negative paddings once their heights are known. */
    void onLayoutReady() {
        headerHeight = headerLayout.getHeight();
        footerHeight = footerLayout.getHeight();
        setPadding(getPaddingLeft(), -headerHeight, getPaddingRight(), -footerHeight);
        post(new RequestLayoutRunnable(this));
    }

    boolean isRefreshing() {
        return headerLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    boolean isLoading() {
        return footerLayout.getState() == ILoadingLayout.State.REFRESHING;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!interceptTouchEventEnabled || !isPullRefreshEnabled()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_UP) {
            isHandledTouchEvent = false;
            return false;
        }
        if (action != MotionEvent.ACTION_DOWN && isHandledTouchEvent) {
            return true;
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = event.getY();
                isHandledTouchEvent = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - lastMotionY;
                if (Math.abs(deltaY) > touchSlop || isRefreshing()) {
                    lastMotionY = event.getY();
                    // A pull down from the top, or a push back up while the header still shows.
                    isHandledTouchEvent = isReadyForPullDown()
                            && (Math.abs(getScrollY()) > 0 || deltaY > 0.5f);
                    if (isHandledTouchEvent) {
                        refreshableView.onTouchEvent(event);
                    }
                }
                break;
            default:
                break;
        }
        return isHandledTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = event.getY();
                isHandledTouchEvent = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float deltaY = event.getY() - lastMotionY;
                lastMotionY = event.getY();
                if (isPullRefreshEnabled() && isReadyForPullDown()) {
                    pullHeaderLayout(deltaY / OFFSET_RADIO);
                    return true;
                }
                isHandledTouchEvent = false;
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!isHandledTouchEvent) {
                    return false;
                }
                isHandledTouchEvent = false;
                if (isReadyForPullDown()) {
                    if (pullRefreshEnabled
                            && headerLayout.getState() == ILoadingLayout.State.RELEASE_TO_REFRESH) {
                        startRefreshing();
                    } else if (!isRefreshing()) {
                        smoothScrollTo(0, SCROLL_DURATION, 0L);
                    } else {
                        post(new SmoothScrollRunnable(this, true));
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    private void pullHeaderLayout(float delta) {
        int oldScrollY = getScrollY();
        if (delta < 0 && oldScrollY - delta >= 0) {
            scrollTo(0, 0);
            return;
        }
        scrollBy(0, -(int) delta);
        if (!isRefreshing()) {
            headerLayout.setState(Math.abs(getScrollY()) > headerHeight
                    ? ILoadingLayout.State.RELEASE_TO_REFRESH : ILoadingLayout.State.PULL_TO_REFRESH);
        }
    }

    private void startRefreshing() {
        if (isRefreshing()) {
            return;
        }
        headerLayout.setState(ILoadingLayout.State.REFRESHING);
        post(new SmoothScrollRunnable(this, true));
        if (refreshListener != null) {
            postDelayed(new OnRefreshRunnable(this), SCROLL_DURATION);
        }
    }

    /** The content reached its end with scroll loading on: the footer shows and more is asked for. */
    void startLoading() {
        if (isLoading() || isRefreshing()) {
            return;
        }
        footerLayout.setState(ILoadingLayout.State.REFRESHING);
        smoothScrollTo(footerHeight, SCROLL_DURATION, 0L);
        if (refreshListener != null) {
            refreshListener.onPullUpToRefresh(this);
        }
    }

    /** Ends a pull-down refresh: the header scrolls away and resets. */
    public void onPullDownRefreshComplete() {
        if (isRefreshing()) {
            setInterceptTouchEventEnabled(false);
            smoothScrollTo(0, SCROLL_DURATION, 0L);
            postDelayed(new ResetHeaderRunnable(this), SCROLL_DURATION);
            if (refreshListener != null) {
                post(new OnRefreshCompleteRunnable(this));
            }
        }
    }

    /** Ends a load of more content: the footer scrolls away and resets. */
    public void onPullUpRefreshComplete() {
        if (isLoading()) {
            setInterceptTouchEventEnabled(false);
            smoothScrollTo(0, SCROLL_DURATION, 0L);
            postDelayed(new ResetFooterRunnable(this), SCROLL_DURATION);
        }
    }

    void prepareSmoothScroll() {
        if (scrollAnimator != null) {
            scrollAnimator.cancel();
            scrollAnimator = null;
        }
    }

    void smoothScrollTo(int newScrollValue, long duration, long delayMillis) {
        prepareSmoothScroll();
        int oldScrollValue = getScrollY();
        if (oldScrollValue == newScrollValue) {
            return;
        }
        if (duration <= 0) {
            scrollTo(0, newScrollValue);
            return;
        }
        scrollAnimator = ValueAnimator.ofInt(oldScrollValue, newScrollValue);
        scrollAnimator.setDuration(duration);
        scrollAnimator.setStartDelay(delayMillis);
        scrollAnimator.addUpdateListener(animation -> scrollTo(0, (Integer) animation.getAnimatedValue()));
        scrollAnimator.start();
    }
}
