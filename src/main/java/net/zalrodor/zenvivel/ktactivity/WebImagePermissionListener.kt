package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

/**
 * Once the requested permission is granted, starts KWebActivity.takePhoto.
 */
internal class WebImagePermissionListener(private val holder: CameraPermissionClickListener) : PermissionUtils.PermissionGrantedCallback {

    override fun onPermissionGranted() {
        KWebActivity.takePhoto(holder.activity)
    }
}
