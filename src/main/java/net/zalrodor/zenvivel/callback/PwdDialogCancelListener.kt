/*
 * Click listener that reports the click through VdsAgent, closes the ConfirmDialog and tells the
 * CardPayCallback presenter's view to reset its password input dialog through
 * resetShowPwdInputDialog.
 */
package net.zalrodor.zenvivel.callback

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

/**
 * 弹窗取消点击
 *
 */
class PwdDialogCancelListener
    (private val holder: CardPayCallback, private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        holder.presenter.view.resetShowPwdInputDialog()
    }
}
