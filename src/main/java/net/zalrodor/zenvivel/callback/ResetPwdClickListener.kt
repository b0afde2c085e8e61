/*
 * Retry handler of CarPayCallback's wrong-password dialog: it reports the click, dismisses the
 * dialog, then asks the account view, reached through the owner's presenter, to show the password
 * input again.
 */
package net.zalrodor.zenvivel.callback

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class ResetPwdClickListener(private val owner: CarPayCallback, private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        owner.presenter.view.resetShowPwdInputDialog()
    }
}
