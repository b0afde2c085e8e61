/*
 * Permission callback that, once the requested permission is granted, calls installApkFile on
 * KMainActivity.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

class MainPermissionGrantedListener(
    private val activity: KMainActivity
) : PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        activity.installApkFile()
    }
}
