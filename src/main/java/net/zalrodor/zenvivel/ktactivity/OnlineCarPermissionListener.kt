/*
 * Opens the camera on the activity held by the click listener once PermissionUtils reports the
 * permission granted.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class OnlineCarPermissionListener(private val outerListener: OnlineCarCameraClickListener) :
    PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        outerListener.activity.openCamera()
    }

}
