/*
 * Once the permission is granted, starts locating with the activity's own locationClient.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class StationMapPermissionGrantedListener internal constructor(private val activity: KStationMapModeActivity) : PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        activity.startLocating(activity.locationClient)
    }
}
