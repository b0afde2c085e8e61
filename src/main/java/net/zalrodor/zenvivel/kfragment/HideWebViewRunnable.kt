/*
 * Hides the station web view of the fragment held by KStationUiPoster, then calls
 * updateStationListPosition. That call runs only after the web view is already GONE.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.ProgressWebview2

internal class HideWebViewRunnable(private val holder: KStationUiPoster) : Runnable {
    override fun run() {
        val webView = holder.fragment.rootView.findViewById<ProgressWebview2>(R.id.station_web_view)
        webView.visibility = View.GONE
        holder.fragment.updateStationListPosition()
    }
}
