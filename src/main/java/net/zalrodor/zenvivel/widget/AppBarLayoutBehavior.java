/*
 * Adjusts the AppBarLayout's coordinator behavior so flings stop cleanly: a new touch aborts any
 * running fling of the behavior's scroller, and a non-touch nested scroll is stopped once the app
 * bar's offset is back at zero.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

public class AppBarLayoutBehavior extends AppBarLayout.Behavior {

    private static final int DEFAULT_FLAG = 3;
    private boolean touched;

    public AppBarLayoutBehavior() {
    }

    public AppBarLayoutBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Reaching the scroller by reflection lets ACTION_DOWN halt a fling that is still
            // moving the bar before normal touch handling runs.
            final Object scroller = getFieldValue(this, "mScroller");
            if (scroller != null && scroller instanceof OverScroller) {
                ((OverScroller) scroller).abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy,
                                  int[] consumed, int type) {
        // TYPE_NON_TOUCH marks the fling phase after the finger lifts; stopping it at offset 0
        // ends the nested fling instead of letting it keep dispatching.
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            ViewCompat.stopNestedScroll(target,type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    /**
     * 获取属性值
     * @param target 对象目标
     * @param fieldName 类型成员变量名称
     * @return 属性的值
     */
    private Object getFieldValue(Object target, String fieldName){
        Object value = null;
        try {
            // Looks two classes above the runtime class, which for this class is the parent of
            // AppBarLayout.Behavior; a subclass would shift that level. Any failure gives null.
            Field f = target.getClass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            f.setAccessible(true);
            value = f.get(target);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }
}
