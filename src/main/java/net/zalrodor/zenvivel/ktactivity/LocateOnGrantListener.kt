/*
 * Permission callback that, once granted, starts location in the station map activity, passing
 * along the locateOnGrant flag it was built with.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

class LocateOnGrantListener(private val activity: KStationMapModeActivity, private val locateOnGrant: Boolean) : PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        KStationMapModeActivity.startLocation(activity, locateOnGrant)
    }
}
