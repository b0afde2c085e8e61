/*
 * After the permission is granted, starts KScanWindowActivity using the context that
 * KStationMapModeActivity.getContext returns for the holder's activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import net.zalrodor.zenvivel.utils.PermissionUtils

internal class ScanPermissionListener(private val holder: CameraStoragePermissionClickListener) : PermissionUtils.PermissionGrantedCallback {

    override fun onPermissionGranted() {
        val intent = Intent(KStationMapModeActivity.getContext(holder.activity), KScanWindowActivity::class.java)
        holder.activity.startActivity(intent)
    }
}
