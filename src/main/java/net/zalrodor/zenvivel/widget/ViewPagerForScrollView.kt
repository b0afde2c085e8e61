/*
 * ViewPager that sets its own height to the natural height of the registered view for the current
 * page, so it can sit in a scrolling parent. Callers register pages with addPageView and call
 * setCurrentPage when the page changes.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import java.util.LinkedHashMap

class ViewPagerForScrollView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : ViewPager(context, attributeSet) {
    private var currentPosition = 0
    private val pageViews = LinkedHashMap<Int, View>()
    private var pageHeight = 0


    fun addPageView(view: View, position: Int) {
        pageViews[position] = view
    }

    fun setCurrentPage(position: Int) {
        currentPosition = position
        // The size test treats the keys as 0 through size minus one, so the view for that position
        // must be registered or the !! in onMeasure throws. The parent must be a LinearLayout for
        // the cast to succeed.
        if (pageViews.size > position) {
            val layoutParams = layoutParams as LinearLayout.LayoutParams
            layoutParams.height = height
            // Reassigning layoutParams requests a new layout, which re-runs onMeasure with the new
            // currentPosition.
            this.layoutParams = layoutParams
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (pageViews.size > currentPosition) {
            val pageView = pageViews[currentPosition]!!
            pageView.measure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            pageHeight = pageView.measuredHeight
        }
        // If no view is registered for the position, the height from the previous measure is kept,
        // which starts at 0.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY))
    }
}
