/*
 * On a tap in the station detail screen, reports a details-index click event and then switches the
 * detail pager.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.R.id as ViewId
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.widget.ViewPagerForScrollView

internal class DetailPagerClickListener(private val activity: KStationDetailActivity2): View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        EventReporter.getInstance().sendClickEvent("android_details_details_index")
        val viewPager: ViewPagerForScrollView = activity.findViewById(ViewId.detail_view_pager)
        // Pager items are zero-based, so 1 selects the second page.
        viewPager.currentItem = 1
    }

}
