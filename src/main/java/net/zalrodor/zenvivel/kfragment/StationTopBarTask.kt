/*
 * Hides the web-view mask on the UI thread. It then stores in the fragment the station list's
 * screen y minus the top bar's measured height.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R

internal class StationTopBarTask(private val fragment: KStationFragment) : Runnable {
    override fun run() {
        fragment.activity?.runOnUiThread {
            val mWebViewMaskView = fragment.rootView.findViewById<View>(R.id.webview_mask_view)
            mWebViewMaskView.visibility = View.GONE
        }
        val position = IntArray(2)
        val stationListRecycle = fragment.rootView.findViewById<RecyclerView>(R.id.station_list_recycle)
        stationListRecycle.getLocationOnScreen(position)
        val height = position[1]
        // A y of 0 counts as not yet positioned, so the earlier stored distance is kept.
        if (height == 0) {
            return
        }
        Logger.d("mStationTopBarToTopDis=====>:$height")
        //设置网址状态栏距离顶部的高度
        val mStationTopBarRl = fragment.rootView.findViewById<RelativeLayout>(R.id.station_top_bar_rl)
        val height2 = mStationTopBarRl.measuredHeight
        // For example, a list at y = 300 with a 120 px bar stores 180.
        fragment.stationTopBarToTopDis = height - height2
    }

}
