/*
 * Posts ShowWebViewRunnable to the UI thread, or does nothing without an activity.
 */
package net.zalrodor.zenvivel.kfragment

internal class StationUiRunnable(val fragment: KStationFragment) : Runnable {
    override fun run() {
        fragment.activity?.runOnUiThread(ShowWebViewRunnable(this))
    }
}
