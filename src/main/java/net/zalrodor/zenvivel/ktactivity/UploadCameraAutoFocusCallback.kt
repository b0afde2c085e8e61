/*
 * After a successful auto focus, cancels it and sets a new focus mode, which is stored in the
 * activity's cameraParameters and applied back to the camera; a failed focus changes nothing.
 */
package net.zalrodor.zenvivel.ktactivity

import android.hardware.Camera
import android.os.Build

internal class UploadCameraAutoFocusCallback(private val activity: KUpLoadOilCardPicActivity) : Camera.AutoFocusCallback {
    override fun onAutoFocus(success: Boolean, camera: Camera) {
        if (success) {

            camera.cancelAutoFocus()
            // The KORIDY H30 model gets plain auto focus, all others continuous focus
            if ("KORIDY H30" != Build.MODEL) {
                // Parameters are read from the camera, changed, then set back, because changes
                // take effect only through setParameters.
                activity.cameraParameters = camera.parameters
                activity.cameraParameters!!.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE //连续对焦
                camera.parameters = activity.cameraParameters
            } else {
                activity.cameraParameters = camera.parameters
                activity.cameraParameters!!.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                camera.parameters = activity.cameraParameters
            }
        }
    }

}
