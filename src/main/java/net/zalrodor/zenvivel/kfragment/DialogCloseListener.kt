/*
 * Click handler that closes a ConfirmDialog: each click is first passed to the GrowingIO VdsAgent
 * hook, then the dialog given at construction is dismissed.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

/**
 * 点击后关闭弹窗。
 */
internal class DialogCloseListener(
    val dialog: ConfirmDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
    }
}
