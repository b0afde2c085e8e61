/*
 * A ScrollView that leaves horizontal drags to its children and reports each vertical scroll
 * offset to an optional listener. onInterceptTouchEvent records the down point. Once a move is
 * mostly sideways and beyond the touch slop, it stops intercepting for the rest of that gesture.
 * onScrollChanged forwards the new top position.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private OnScrollListener scrollListener;

    private float touchSlop;

    private float downX;
    private float downY;

    private boolean intercepting;

    public interface OnScrollListener {
        void onScrolled(int y);
    }

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // The system touch slop in pixels, the distance a move must exceed before it counts as a
        // horizontal drag.
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final float xPos = ev.getX();
        final float yPos = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                intercepting = false;
                downX = xPos;
                downY = yPos;
                break;
            case MotionEvent.ACTION_MOVE:
                Log.e("TAG",""+intercepting);
                // Once a gesture is judged horizontal, every later move goes to the children until
                // up or cancel clears the flag.
                if(intercepting){
                    return false;
                }
                final float deltaX = Math.abs(downX - xPos);
                final float deltaY = Math.abs(downY - yPos);
                // With a slop of 8, a move of 12 sideways and 3 down marks the gesture horizontal,
                // while 12 sideways and 15 down falls through to ScrollView's own check.
                if(deltaX > deltaY){
                    if(deltaX > touchSlop){
                        Log.e("TAG",deltaX+"=="+deltaY);
                        intercepting = true;
                        return false;
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                intercepting = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            // t is the new vertical scroll offset in pixels.
            scrollListener.onScrolled(t);
        }
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        scrollListener = onScrollListener;
    }
}
