/*
 * A ViewPager whose swipe paging can be switched off. When swipeEnabled is false, both touch hooks
 * return false without calling super, so the pager neither intercepts nor handles touches and its
 * children still receive them. Page changes made through code are not affected.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class CustomViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewPager(context, attrs) {
    private var swipeEnabled = true
    private var touchOffset: Float = 0f


    // 设置是否可以滑动的方法
    fun setSwipeEnabled(enabled: Boolean): Boolean {
        // Returns the new value, which is always the argument.
        this.swipeEnabled = enabled
        return swipeEnabled
    }

    // 重写该方法是为了选择性的拦截事件
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeEnabled) {
            super.onInterceptTouchEvent(ev)
        } else {
            false
        }
    }

    //重写该方法是为了选择性的处理事件
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeEnabled) {
            super.onTouchEvent(ev)
        } else {
            false
        }
    }

}
