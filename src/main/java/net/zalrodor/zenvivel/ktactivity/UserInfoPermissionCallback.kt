package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

/**
 * Opens UserInfoActivity's camera once the camera permission is granted.
 */
class UserInfoPermissionCallback(private val clickListener: PhotoPermissionClickListener) : PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        UserInfoActivity.invokeOpenCamera(clickListener.activity)
    }
}
