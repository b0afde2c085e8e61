/*
 * Places the yh_tag_text label so that it is centred over a span and a row position, then makes it
 * visible.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.AppResources

internal class TagLayoutRunnable(gps: YhItemLayoutRunnable, autoBurry: Int, gps1: Int) : Runnable {

    private val outerInstance = gps

    private val gpsInstance = autoBurry

    private val autoBurry_gps = gps1

    override fun run() {

        val width = outerInstance.holder.activity.findViewById<TextView>(R.id.yh_tag_text).measuredWidth
        val height = outerInstance.holder.activity.findViewById<TextView>(R.id.yh_tag_text).measuredHeight
        val layoutParams =
            outerInstance.holder.activity.findViewById<TextView>(R.id.yh_tag_text).layoutParams as RelativeLayout.LayoutParams
        // The label is centred across the span: with gpsInstance 100, autoBurry_gps 200 and width
        // 60, leftMargin is 100 + 100 - 30 + dpToPx(10).
        layoutParams.leftMargin =
            gpsInstance + autoBurry_gps / 2 - width / 2 + AppResources.dpToPx(10)
        // Centres the label vertically on outerInstance.index and moves it down by dpToPx(5).
        // measuredWidth and measuredHeight stay 0 until the view has been measured, so the result
        // is only centred after a layout pass.
        layoutParams.topMargin = outerInstance.index - height / 2 + AppResources.dpToPx(5)
        outerInstance.holder.activity.findViewById<TextView>(R.id.yh_tag_text).layoutParams = layoutParams
        outerInstance.holder.activity.findViewById<TextView>(R.id.yh_tag_text).visibility =
            View.VISIBLE
    }
}
