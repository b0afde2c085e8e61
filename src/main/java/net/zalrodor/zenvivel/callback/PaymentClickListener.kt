/*
 * Dismisses the confirm dialog on a positive click, then starts the identity audit check through
 * AccountPresenter using the owning CarPayCallback's presenter and activity.
 */
package net.zalrodor.zenvivel.callback

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class PaymentClickListener(private val parent: CarPayCallback, private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        AccountPresenter.checkIdentityAuditOf(parent.presenter, parent.activity)
    }
}
