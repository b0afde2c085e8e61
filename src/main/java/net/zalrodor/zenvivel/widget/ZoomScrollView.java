/*
 * While the scroll position is at the top, a downward drag stretches the first grandchild view.
 * onTouchEvent turns finger travel into a zoom amount. setZoom widens the view by that many
 * pixels, scales its height to keep the aspect ratio, and shifts it left by half the extra width
 * so it stays centred. On release or cancel, springBack animates the zoom from the current extra
 * width down to 0 through ZoomAnimatorUpdateListener. Vertical drags are intercepted before child
 * views see them, and scroll offsets go to an optional ScrollListener.
 */
package net.zalrodor.zenvivel.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * ScrollView + image 实现  图片跟随着ScrollView 滑动而 拉伸图片高度和宽度操作
 */
public class ZoomScrollView extends ScrollView {
    private Context context;
    private int originalWidth;// 初始宽度
    private int originalHeight;// 初始高度
    private float startY; // 手指按下时的起始Y位置
    private ZoomListener zoomListener;
    private ScrollListener scrollListener;
    private View childView;
    /**
     * True from the first move at the top until release; while it is set, moves keep stretching
     * without re-checking the scroll position.
     */
    private boolean zooming;
    /**
     * Example: a 100px finger move past the start point gives a zoom of 30px.
     */
    private float dragFactor = 0.3f; // 拖动的阻尼因子
    /**
     * Example: springing back from 60px of extra width takes 30 ms.
     */
    private float animDurationFactor = 0.5f; // 图片返回的动画时间因子
    /**
     * Last down and move coordinates, used by onInterceptTouchEvent to compare vertical and
     * horizontal travel.
     */
    float downX = 0.0f;
    float moveX = 0.0f;
    float downY = 0.0f;
    float moveY = 0.0f;

    /**
     * constructor
     */
    public ZoomScrollView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * constructor
     */
    public ZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * constructor
     */
    public ZoomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    // 初始时，将childView设为ScrollView的子控件的第一个子控件(既ScrollView的孙控件)
    private void initChildView() {
        // Over-scroll effects are turned off so the stretch is the only feedback at the top edge.
        setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        if (getChildAt(0) != null) {
            // The single child must be a ViewGroup for this cast; if it has no children, childView
            // stays null.
            ViewGroup vg = (ViewGroup) getChildAt(0);
            if (vg.getChildAt(0) != null)
                childView = vg.getChildAt(0);
        }
    }

    // 松手后返回的动画(回弹放大的呈现在屏幕的图片)
    private void springBack() {
        // The extra width equals the current zoom, e.g. 1188 - 1080 = 108. It serves as the
        // animation's start value and, multiplied by 0.5, as its duration in ms (54).
        final float zoom = childView.getMeasuredWidth() - originalWidth;
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(zoom, 0).setDuration(
                (long) (zoom * animDurationFactor));
        valueAnimator.addUpdateListener(new ZoomAnimatorUpdateListener(this));
        valueAnimator.start();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initChildView();
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            moveX = ev.getX();
            moveY = ev.getY();

            // Example: down at (100,100) and move to (110,160) gives 60 vertical against 10
            // horizontal, so the ScrollView takes the gesture from its children.
            if (Math.abs(downY - moveY) > Math.abs(downX - moveX))  //纵向滑动 父控件拦截
                return true;

        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // t is the new vertical scroll offset.
            scrollListener.onScroll(t);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 第一次获取宽高 ，初始化宽高
        if (originalWidth <= 0 || originalHeight <= 0) {
            // Measured sizes are 0 before layout, so this retries on every touch until both are
            // positive; setZoom does nothing until then.
            originalWidth = childView.getMeasuredWidth();
            originalHeight = childView.getMeasuredHeight();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Trace: the first move at the top sets startY to, say, 500, giving distance 0, so
                // zooming becomes true with setZoom(0). Later moves are measured from 500.
                if (!zooming) {
                    // 未处于拉伸状态
                    if (getScrollY() == 0)// 顶部判断
                        startY = ev.getY(); // 滑动到顶部时记录位置，否则正常返回
                    else
                        break;
                }
                // Example: with startY 500 and the finger at 600, (100 * 0.3) = 30. A finger above
                // startY gives a negative value and falls through to normal scrolling.
                int distance = (int) ((ev.getY() - startY) * dragFactor); // 滚动距离乘以一个因子
                if (distance >= 0) {
                    // 处于下拉状态时拉伸图片并返回true
                    zooming = true;
                    setZoom(distance);
                    // Consuming the move stops ScrollView from scrolling while the child is
                    // stretched.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // This runs on every release or cancel, even when nothing was stretched. In that case the
                // animation goes from 0 to 0.
                zooming = false;
                springBack();
                break;
        }
        // Exceptions from ScrollView's own handling are printed and the event is reported as
        // unhandled.
        try {
            return super.onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * 对外开放的方法,提供给监听ScrollView滚动时调用
     *
     * @param scrollListener
     */
    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    /**
     * 对外开放的方法,提供给监听图片拉伸时调用
     *
     * @param listener
     */
    public void setOnZoomListener(ZoomListener listener) {
        this.zoomListener = listener;
    }

    /**
     * 执行图片拉伸
     *
     * @param zoom
     */
    public void setZoom(float zoom) {
        if (originalWidth > 0 && originalHeight > 0) {
            // A zoom of 200 or more is ignored: the last smaller size stays in place and the
            // listener is not called.
            if (zoom >= 200) {
                return;
            }
            if (zoomListener != null) {
                // The listener receives the raw zoom before the layout changes.
                zoomListener.onZoom(zoom);
            }
            ViewGroup.LayoutParams lp = childView.getLayoutParams();
            lp.width = (int) (originalWidth + zoom);
            // Example with a 1080 x 600 child and zoom 108: width 1188, height 600 * 1188 / 1080 =
            // 660, and left margin -54, so the extra width spreads evenly on both sides.
            lp.height = (int) (originalHeight * ((originalWidth + zoom) / originalWidth));
            // This cast requires the child's layout params to support margins, as those of
            // LinearLayout and FrameLayout do.
            ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) lp;
            mlp.setMargins(-(lp.width - originalWidth) / 2, 0, 0, 0);
            childView.setLayoutParams(lp);
        }
    }

    /**
     * 滚动的接口方法
     */
    public interface ScrollListener {
        /**
         * scroll
         *
         * @param scrollY
         */
        void onScroll(int scrollY);
    }

    /**
     * 拉伸的接口
     */
    public interface ZoomListener {
        /**
         * 拉伸时回调
         *
         * @param zoom
         */
        void onZoom(float zoom);
    }

}
