/*
 * Re-runs the fragment's startup dialog sequence whenever the dialog it is attached to is
 * dismissed.
 */
package net.zalrodor.zenvivel.kfragment

import android.content.DialogInterface

internal class ListRefreshDismissListener(private val fragment: KStationFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        fragment.invokeShowStartupDialogs()
    }
}
