/*
 * Once the permission is granted, opens Baidu Map through KStationDetailActivity's static helper
 * for the held activity.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class PermissionGrantedCallback(private val activity: KStationDetailActivity) : PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        KStationDetailActivity.openBaiduMap(activity)
    }
}
