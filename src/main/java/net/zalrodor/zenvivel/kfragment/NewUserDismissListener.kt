/*
 * On dismissal, checks the "isnewuser" preference and, when it is still false and the fragment
 * already has stations, runs a one-time delayed refresh.
 */
package net.zalrodor.zenvivel.kfragment

import android.content.DialogInterface

import net.zalrodor.zenvivel.utils.SpUtils

internal class NewUserDismissListener(val fragment: KStationFragment) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        // Reads the flag with a default of false, so a missing preference counts as false.
        val newUser = SpUtils.get(fragment.activity, "isnewuser", false) as Boolean
        if (!newUser && fragment.currentStationList.isNotEmpty()) {
            // Writes true before scheduling, so later dismissals skip this branch while the
            // preference persists.
            SpUtils.put(fragment.activity, "isnewuser", true)

            // Posts after 500 ms on the fragment's main handler, so it runs after the dismissal
            // has finished.
            fragment.mainHandler.postDelayed(NestedRefreshRunnable(this), 500)
        }
    }
}
