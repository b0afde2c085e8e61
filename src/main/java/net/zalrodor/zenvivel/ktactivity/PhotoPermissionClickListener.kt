/*
 * Click handler that closes the photo dialog, if any, and asks for the camera permissions listed
 * on UserInfoActivity, with this listener wrapped in a UserInfoPermissionCallback to receive the
 * result.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.utils.PermissionUtils

class PhotoPermissionClickListener(
    val activity: UserInfoActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.photoDialog?.dismiss()
        PermissionUtils.requestPermissions(
            activity,
            activity.cameraPermissions,
            activity.cameraRequestCode,
            "需要打开拍照权限",
            UserInfoPermissionCallback(this)
        )
    }
}
