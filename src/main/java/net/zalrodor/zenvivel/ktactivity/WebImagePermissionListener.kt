package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

/**
 * Once the requested permission is granted, starts KWebActivity.launchCamera.
 */
internal class WebImagePermissionListener(private val holder: CameraPermissionClickListener) : PermissionUtils.PermissionGrantedCallback {

    override fun onPermissionGranted() {
        holder.activity.launchCamera()
    }
}
