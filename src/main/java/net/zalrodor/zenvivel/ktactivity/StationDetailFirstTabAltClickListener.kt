/*
 * Click listener that reports the click to VdsAgent and moves KStationDetailActivity2's
 * detail_view_pager to its first page. It matches StationDetailFirstTabClickListener, except that
 * onClick takes a non-null View.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.ViewPagerForScrollView

internal class StationDetailFirstTabAltClickListener internal constructor(private val activity: KStationDetailActivity2) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        val detailViewPager = activity!!.findViewById<ViewPagerForScrollView>(R.id.detail_view_pager)
        detailViewPager!!.currentItem = 0
    }

}
