/*
 * Runs when the protocol dialog's button is clicked: it records the click, dismisses the dialog
 * and stores isshowprotocoldialog as true in SpUtils. It moves on to the version and permission
 * check only when a session key exists.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.utils.SpUtils

/**
 * 协议弹窗按钮点击监听
 * (关闭弹窗，记录已显示协议弹窗)
 */
internal class ProtocolDialogClickListener(private val activity: KLoadActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        KLoadActivity.getProtocolDialog(activity).dismiss()
        SpUtils.put(activity, "isshowprotocoldialog", true)
        // With a null session key, nothing further starts from here.
        KLoadActivity.getSessionKey(activity)?.let { KLoadActivity.callCheckVersionAndPermissions(activity, it) }
    }
}
