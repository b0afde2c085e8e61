/*
 * On the update dialog's button, requests storage write permission for the about activity with
 * request code 4, handing the result to an AboutPermissionCallback built from this listener.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.view.View
import net.zalrodor.zenvivel.utils.PermissionUtils

internal class UpdatePermissionClickListener(internal val updateCallback: UpdateCheckCallback) : View.OnClickListener {
    override fun onClick(v: View?) {
        PermissionUtils.requestPermissions(updateCallback.activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 4, "需要读取手机SD卡权限", AboutPermissionCallback(this))
    }
}
