/*
 * Closes the picture chooser dialog on the web screen, then asks for the activity's camera
 * permissions with its own request code.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.utils.PermissionUtils

internal class CameraPermissionClickListener(val activity: KWebActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // picDialog may be null, and then there is nothing to close.
        activity.picDialog?.dismiss()

        PermissionUtils.requestPermissions(activity, activity.cameraPermissions, activity.cameraRequestCode, "需要打开拍照权限", WebImagePermissionListener(this))
    }

}
