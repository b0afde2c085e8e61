/*
 * Click listener that reports the click through VdsAgent, closes the ConfirmDialog and then has
 * the CardPayCallback's presenter run checkIdentityAudit with that holder's activity.
 */
package net.zalrodor.zenvivel.callback

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

/**
 * 弹窗确认点击
 *
 */
class DialogConfirmListener
    (private val holder: CardPayCallback, private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        holder.presenter.checkIdentityAudit(holder.activity)
    }
}
