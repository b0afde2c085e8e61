/*
 * Dismiss listener that calls showStartupDialogs on the station fragment whenever its dialog
 * closes, the same as StationDismissListener.
 */
package net.zalrodor.zenvivel.kfragment

import android.content.DialogInterface

class StationDismissRefreshListener(private val fragment: KStationFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) { fragment.showStartupDialogs() }
}
