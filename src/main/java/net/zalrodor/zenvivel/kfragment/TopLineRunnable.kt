/*
 * Shows the home top line when the indicator's measured width is less than the fragment's
 * tabTotalWidth, and sets it to GONE otherwise.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import net.zalrodor.zenvivel.R
import net.lucode.hackware.magicindicator.MagicIndicator

class TopLineRunnable(private val fragment: StationFragment2) : Runnable {
    override fun run() {
        val indicator = fragment.rootView.findViewById<MagicIndicator>(R.id.magic_indicator)
        // Example: an indicator 1080px wide with tabs totalling 1200px shows the line, while equal
        // widths hide it. measuredWidth is 0 before measurement, so the result depends on when
        // this runs.
        if (indicator.measuredWidth < fragment.tabTotalWidth) {
            fragment.rootView.findViewById<View>(R.id.home_top_line).visibility = View.VISIBLE
        } else {
            fragment.rootView.findViewById<View>(R.id.home_top_line).visibility = View.GONE
        }
    }
}
