/*
 * Reads the top of station_content_ll2 just before a draw and stores it as the activity's
 * statusBarHeight, after layout has placed the view.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import net.zalrodor.zenvivel.R

class StationPreDrawListener(private val activity: KStationDetailActivity2) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val contentView = activity.findViewById<RelativeLayout>(R.id.station_content_ll2)
        val vto = contentView.viewTreeObserver
        // Removing itself here means the height is read only once; returning true lets that draw
        // go ahead.
        vto.removeOnPreDrawListener(this)
        val top = activity.findViewById<RelativeLayout>(R.id.station_content_ll2).top
        activity.statusBarHeight = top
        return true
    }
}
