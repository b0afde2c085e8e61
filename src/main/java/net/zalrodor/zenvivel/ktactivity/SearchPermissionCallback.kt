package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.utils.PermissionUtils

/**
 * Granted permission leads straight to showSettingsDialog on the search activity.
 */
internal class SearchPermissionCallback(private val activity:KSearchActivity):PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        activity.showSettingsDialog()
    }

}
