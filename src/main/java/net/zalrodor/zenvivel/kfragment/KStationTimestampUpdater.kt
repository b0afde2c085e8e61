/*
 * Runnable that stamps KStationFragment.lastRefreshTime with the current wall-clock time in epoch
 * milliseconds.
 */
package net.zalrodor.zenvivel.kfragment

/**
 * 记录当前时间（毫秒）。
 */
internal class KStationTimestampUpdater(
    val fragment: KStationFragment
) : Runnable {

    override fun run() {
        fragment.lastRefreshTime = System.currentTimeMillis()
    }
}
