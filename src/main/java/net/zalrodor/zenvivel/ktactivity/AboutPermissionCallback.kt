package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class AboutPermissionCallback(private val holder: UpdatePermissionClickListener) : PermissionUtils.PermissionGrantedCallback {

    override fun onPermissionGranted() {
        // Installs the downloaded APK, or starts its download, once storage access is granted.
        holder.updateCallback.activity.handleDownloadUrl()
    }

}
