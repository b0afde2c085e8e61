/*
 * Click handler on a ConfirmDialog2 that closes the dialog and sends the user from an
 * IndexFragment to the system location settings.
 */
package net.zalrodor.zenvivel.kfragment

import fenlera.index.module.ui.IndexFragment
import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog2

/**
 * 关闭弹窗并打开系统定位设置页。
 */
internal class LocationSettingsOpener(
    val fragment: IndexFragment,
    val dialog: ConfirmDialog2
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
        // The action string is Settings.ACTION_LOCATION_SOURCE_SETTINGS, and request code 100 is
        // what IndexFragment's onActivityResult receives when the user comes back.
        val intent = Intent("android.settings.LOCATION_SOURCE_SETTINGS")
        fragment.startActivityForResult(intent, 100)
    }
}
