/*
 * Passes the FlutterEvent's url to MyFragment.handleDownloadUrl once the requested permission is
 * granted.
 */
package net.zalrodor.zenvivel.kfragment

import net.zalrodor.zenvivel.myview.FlutterEvent
import net.zalrodor.zenvivel.utils.PermissionUtils

class UrlPermissionCallback(private val fragment: MyFragment, private val event: FlutterEvent) : PermissionUtils.PermissionGrantedCallback {
    override fun onPermissionGranted() {
        val url = event.url
        fragment.handleDownloadUrl(url)
    }
}
