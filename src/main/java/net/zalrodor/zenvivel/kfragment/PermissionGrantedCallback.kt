/*
 * Adapts PermissionHelper's grant callback to KStationFragment, passing back the request code
 * fixed at construction so afterPermissionGranted knows which request succeeded.
 */
package net.zalrodor.zenvivel.kfragment

import net.zalrodor.zenvivel.utils.PermissionHelper

/**
 * 权限授予后继续执行对应操作。
 */
internal class PermissionGrantedCallback(
    val fragment: KStationFragment,
    val requestCode: Int
) : PermissionHelper.OnPermissionListener {

    override fun onPermissionGranted() {
        fragment.afterPermissionGranted(requestCode)
    }
}
