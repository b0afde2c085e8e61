/*
 * Opens the gold account web page when tapped. The station top bar is tinted with a fixed color
 * first. Then, only if accountUrl is non-empty, a click event is sent and the URL is opened in the
 * fragment's activity.
 */
package net.zalrodor.zenvivel.kfragment

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.OilGoldBean
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.ShareUtils

class GoldClickListener(
    private val fragment: KStationFragment,
    private val oilGoldData: OilGoldBean.Data
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val mRlayoutTitle = fragment.rootView.findViewById<RelativeLayout>(R.id.station_top_bar_rl)
        // The tint is applied even when the URL is empty or the fragment is detached.
        mRlayoutTitle.setBackgroundColor(Color.parseColor("#FFEBBF"))
        val webUrl = oilGoldData.accountUrl
        if (!TextUtils.isEmpty(webUrl)) {
            EventReporter.getInstance()
                .sendClickEvent("android_page_gold_index")
            // A detached fragment returns here, after the event was already reported.
            val activity = fragment.activity ?: return
            ShareUtils.openWebPage(activity, webUrl)
        }
    }
}
