/*
 * Once storage permission is granted, starts scanning for the given fragment through
 * BaseFragment.startScanFor.
 */
package net.zalrodor.zenvivel.base

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class StoragePermissionCallback(
        private val fragment: BaseFragment
) : PermissionUtils.PermissionGrantedCallback {

    override fun onPermissionGranted() {
        BaseFragment.startScanFor(fragment)
    }
}
