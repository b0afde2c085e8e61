/*
 * On click, reports the click to VdsAgent, dismisses the activity's photo pick dialog if it
 * exists, then asks PermissionUtils for the camera permissions; OnlineCarPermissionListener opens
 * the camera once they are granted.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.utils.PermissionUtils

internal class OnlineCarCameraClickListener(internal val activity: KOnlineCarActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        val photoDialog = activity.pickDialog
        if (null != photoDialog) {
            photoDialog.dismiss()
        }
        PermissionUtils.requestPermissions(activity,
            activity.cameraPermissions,
            activity.cameraRequestCode,
            "需要打开拍照权限",
            OnlineCarPermissionListener(this))
    }

}
