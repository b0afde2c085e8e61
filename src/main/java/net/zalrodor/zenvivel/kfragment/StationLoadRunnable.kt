/*
 * Runnable that, when run, asks the KStationFragment to show its notify dialog.
 */
package net.zalrodor.zenvivel.kfragment

class StationLoadRunnable(private val fragment: KStationFragment) : Runnable {
    override fun run() {
        fragment.invokeShowNotifyDialog()
    }
}
