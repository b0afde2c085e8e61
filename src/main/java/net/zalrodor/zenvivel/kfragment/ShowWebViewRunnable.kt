/*
 * Makes the station web view of the runner's KStationFragment visible, then calls
 * updateStationListPosition. StationUiRunnable posts it to the UI thread because it changes views.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.ProgressWebview2

internal class ShowWebViewRunnable(private val runner: StationUiRunnable) : Runnable {
    override fun run() {
        val kFragment = runner.fragment
        val webView = kFragment.rootView.findViewById<ProgressWebview2>(R.id.station_web_view)
        webView.visibility = View.VISIBLE
        kFragment.updateStationListPosition()
    }
}
