/*
 * Runnable whose only job is calling invokeShowBannerDialog on the KStationFragment.
 */
package net.zalrodor.zenvivel.kfragment

class StationUpdateRunnable(private val fragment: KStationFragment) : Runnable {
    override fun run() {
        fragment.invokeShowBannerDialog()
    }

}
