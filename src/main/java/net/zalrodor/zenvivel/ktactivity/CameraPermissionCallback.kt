/*
 * Handles a granted camera permission for KUpLoadOilCardPicActivity. If the activity's camera is
 * open, it starts the preview, cancels any running autofocus and starts a new one. If the camera
 * is null, it shows a long toast pointing to the settings and finishes the activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.PermissionUtils

internal class CameraPermissionCallback(activity: KUpLoadOilCardPicActivity) : PermissionUtils.PermissionGrantedCallback {

    val activity = activity;

    override fun onPermissionGranted() {
        if (activity.camera != null) {
            activity.startPreviewAndFocus()
            activity.camera!!.cancelAutoFocus()
            activity.startAutoFocus()
        } else {
            val toast = Toast.makeText(activity, R.string.please_open_camera_permission_in_setting, Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
            activity.finish()
        }
    }
}
