/*
 * Click listener that records the android_details_details_index event and moves
 * KStationDetailActivity2's detail_view_pager to its second page.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.widget.ViewPagerForScrollView

internal class StationDetailSecondTabClickListener internal constructor(private val activity: KStationDetailActivity2) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        EventReporter.getInstance().sendClickEvent("android_details_details_index")
        val detailViewPager = activity!!.findViewById<ViewPagerForScrollView>(R.id.detail_view_pager)
        // Index 1 is the second page. The event is sent before the switch, so it is counted even
        // if the pager lookup fails.
        detailViewPager!!.currentItem = 1
    }

}
