/*
 * Forwards row taps by position to the fragment: a station tap goes to onStationClicked, a
 * navigate tap to showNavigateDialog.
 */
package net.zalrodor.zenvivel.kfragment

import net.zalrodor.zenvivel.adapter.StationListRecycleViewAdapter

class StationItemCallback(private val fragment: KStationFragment) : StationListRecycleViewAdapter.OnViewPageClickListener {
    override fun onStationClick(position: Int) {
        fragment.onStationClicked(position)
    }

    override fun onNavigateClick(position: Int) {
        fragment.showNavigateDialog(position)
    }


}
