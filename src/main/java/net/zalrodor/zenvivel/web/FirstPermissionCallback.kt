/*
 * Requests the current location from the web activity once the permission request reports it
 * granted.
 */
package net.zalrodor.zenvivel.web

import net.zalrodor.zenvivel.utils.PermissionUtils

/**
 * 权限获取后的回调
 */
internal class FirstPermissionCallback(
        private val activity: KBaseWebActivity
) : PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        activity.getMyCurrentLocation()
    }
}
