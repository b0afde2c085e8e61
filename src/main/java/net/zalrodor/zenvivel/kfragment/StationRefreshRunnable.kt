/*
 * Runnable that calls showOilTypeTip on the station fragment each time it runs.
 */
package net.zalrodor.zenvivel.kfragment

class StationRefreshRunnable(private val fragment: KStationFragment) : Runnable {
    override fun run() { fragment.showOilTypeTip() }
}
