package net.zalrodor.zenvivel.web

import net.zalrodor.zenvivel.utils.PermissionUtils

/**
 * 权限获取后的回调
 */
internal class SecondPermissionCallback(private val activity: KBaseWebActivity) : PermissionUtils.PermissionGrantedCallback {
    /**
     * Called once the permission is granted, and then opens the QR code scanner.
     */
    override fun onPermissionGranted() {
        activity.getToScan()
    }
}
