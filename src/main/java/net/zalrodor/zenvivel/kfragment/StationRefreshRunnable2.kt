/*
 * Runnable that calls showSortLabels on the given KStationFragment each time it runs.
 */
package net.zalrodor.zenvivel.kfragment

internal class StationRefreshRunnable2(private val fragment: KStationFragment) : Runnable {
    override fun run() {
        fragment.showSortLabels()
    }
}
