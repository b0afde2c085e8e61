/*
 * A ViewPager whose swipe paging stays off until setScanScroll(true) is called, so pages change
 * only through code. While the flag is false, both touch interception and touch handling are
 * skipped. The one-argument setCurrentItem always jumps without animation.
 */
package fenlera.uikit.module

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 *描述: 可以禁止左右滑动的ViewPager
 */

class MultiViewPager : ViewPager {

    constructor(context: Context?) : super(context!!)
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    /**
     * Defaults to false, so a new pager ignores swipes.
     */
    private var isCanScroll: Boolean = false

    /**
     * Returning false leaves the gesture to child views instead of starting a page drag.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (isCanScroll) {
            super.onInterceptTouchEvent(ev)
        } else
            false
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isCanScroll) {
            super.onTouchEvent(ev)
        } else
            false
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        super.setCurrentItem(item, smoothScroll)
    }

    fun setScanScroll(isCan: Boolean) {
        isCanScroll = isCan
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item, false)
    }
}
