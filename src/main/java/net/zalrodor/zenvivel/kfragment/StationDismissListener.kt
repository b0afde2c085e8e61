/*
 * Dismiss listener that restarts the station fragment's startup dialog sequence whenever the
 * dialog it is attached to closes.
 */
package net.zalrodor.zenvivel.kfragment

import android.content.DialogInterface

class StationDismissListener(private val fragment: KStationFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) { fragment.showStartupDialogs() }
}
