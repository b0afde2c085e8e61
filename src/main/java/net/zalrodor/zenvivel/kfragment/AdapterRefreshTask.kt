/*
 * Copies the fragment's sort settings into its station adapter, then redraws all rows; without an
 * adapter nothing happens.
 */
package net.zalrodor.zenvivel.kfragment

internal class AdapterRefreshTask(private val fragment: KStationFragment) : Runnable {
    override fun run() {
        fragment.stationAdapter?.setSortParams(fragment.sortOrder, fragment.hasOrder, fragment.newUserPrice)
        fragment.stationAdapter?.notifyDataSetChanged()
    }
}
