package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

/**
 * Calls UserInfoActivity's handler with the requester's activity once permission is granted.
 */
class UserInfoPermissionCallback(private val outerInstance: UserInfoPermissionRequester) : PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        UserInfoActivity.handlePermissionGranted(outerInstance.activity)
    }
}
