/*
 * On a tap in the scan prompt, closes that dialog and asks for camera and phone-state permissions,
 * passing the result to a ScanPermissionListener built around this listener.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.myview.map.GoScanDialog
import net.zalrodor.zenvivel.utils.PermissionUtils

internal class CameraStoragePermissionClickListener(val activity: KStationMapModeActivity, private val dialog: GoScanDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        // The request code is read from the map activity through its static accessor rather than
        // fixed here.
        PermissionUtils.requestPermissions(activity, arrayOf<String>(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE), KStationMapModeActivity.getPermissionRequestCode(activity), "需要访问相机和手机存储", ScanPermissionListener(this))
    }

}
