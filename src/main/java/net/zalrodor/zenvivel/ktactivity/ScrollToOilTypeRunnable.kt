/*
 * Reads the top offset of ll_oil_type, then posts a YhItemLayoutRunnable to yh_item, passing along
 * this runnable and that offset.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.LinearLayout
import net.zalrodor.zenvivel.R

class ScrollToOilTypeRunnable(private val activity: KStationDetailActivity2) : Runnable {
    override fun run() {
        val oilScreenHeight = activity.findViewById<LinearLayout>(R.id.ll_oil_type).top
        activity.findViewById<LinearLayout>(R.id.yh_item)
            .post(YhItemLayoutRunnable(this, oilScreenHeight))
    }
}
