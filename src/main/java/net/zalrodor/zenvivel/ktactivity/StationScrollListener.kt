/*
 * Updates the station detail header as the page scrolls. The top background fades in with the
 * offset, the station name appears once the header is opaque, and the floating tab bar depends on
 * the activity's current-page value.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.R.id as ViewId
import net.zalrodor.zenvivel.widget.ZoomScrollView

internal class StationScrollListener(private val activity: KStationDetailActivity2) : ZoomScrollView.ScrollListener {

    override fun onScroll(scrollY: Int) {
        Logger.d(" setOnScrollListener $scrollY -  ${KStationDetailActivity2.getCurrentPage(activity)}")
        // Offsets up to 255 are used directly as drawable alpha, so 100 gives alpha 100. Larger
        // offsets hold alpha at 255.
        if (scrollY > 255) {
            val drawable = activity.findViewById<LinearLayout>(ViewId.ll_top_bg).background
            drawable.alpha = 255
            activity.findViewById<TextView>(ViewId.appbar_station_name).visibility = View.VISIBLE
        } else {
            val drawable = activity.findViewById<LinearLayout>(ViewId.ll_top_bg).background
            drawable.alpha = scrollY
            activity.findViewById<TextView>(ViewId.appbar_station_name).visibility = View.INVISIBLE
        }
        // The tab bar is hidden in both branches. At the very top, the activity also re-measures
        // its tab layout.
        if (scrollY == 0) {
            Logger.d("setOnScrollListener 重新计算悬浮模块UI高度")
            activity.findViewById<LinearLayout>(ViewId.ll_detail_tab2).visibility = View.GONE
            activity.observeTabLayout()
        } else {
            activity.findViewById<LinearLayout>(ViewId.ll_detail_tab2).visibility = View.GONE
        }
        // Later checks override earlier ones. The bar shows once the offset reaches the
        // current-page value, but a value of zero or below hides it again.
        if (scrollY >= KStationDetailActivity2.getCurrentPage(activity)) {
            activity.findViewById<LinearLayout>(ViewId.ll_detail_tab2).visibility = View.VISIBLE
        }
        if (KStationDetailActivity2.getCurrentPage(activity) == 0 || KStationDetailActivity2.getCurrentPage(activity) < 0) {
            activity.findViewById<LinearLayout>(ViewId.ll_detail_tab2).visibility = View.GONE
        }
    }

}
