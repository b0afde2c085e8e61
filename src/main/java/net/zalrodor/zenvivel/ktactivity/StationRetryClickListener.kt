/*
 * Retry button on KStationDetailActivity2. It swaps the failure layout for the loading layout,
 * then asks KStationDetailActivity2.reloadStationDetail to load the station again.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.LinearLayout
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R

/**
 * [KStationDetailActivity2] 内的重试按钮点击事件
 */
class StationRetryClickListener(private val activity: KStationDetailActivity2) : View.OnClickListener {

    @Instrumented
    override fun onClick(p0: View?) {
        VdsAgent.onClick(this, p0)
        (activity.findViewById<View>(R.id.loading_view_fail) as LinearLayout).visibility = View.GONE
        (activity.findViewById<View>(R.id.loading_view) as LinearLayout).visibility = View.VISIBLE
        KStationDetailActivity2.reloadStationDetail(activity)
    }


}
