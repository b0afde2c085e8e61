/*
 * Click handler for the go-scan dialog. It dismisses the GoScanDialog, requests camera permission
 * with request code 0x1101, and opens ScanWindow once the permission is granted.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.content.Intent
import android.view.View

import net.zalrodor.zenvivel.activity.ScanWindow
import net.zalrodor.zenvivel.myview.map.GoScanDialog
import net.zalrodor.zenvivel.utils.PermissionUtil

internal class ForceScanClickListener internal constructor(private val stationActivity: KStationDetailActivity, private val goScanWindow: GoScanDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The dialog is dismissed before the permission check, so it stays closed even if
        // permission is refused.
        goScanWindow.dismiss()
        val perms = arrayOf(Manifest.permission.CAMERA)
        PermissionUtil.checkSelfPermissions(stationActivity, perms, 0x1101, "需要访问相机和手机存储", object : PermissionUtil.PermissionGrantedListener {
            override fun onPermissionGranted() {
                val intent = Intent(stationActivity, ScanWindow::class.java)
                stationActivity.startActivity(intent)
            }
        })
    }
}
