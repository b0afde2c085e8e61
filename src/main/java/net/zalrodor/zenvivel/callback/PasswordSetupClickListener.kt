/*
 * Positive-button handler for the set-payment-password dialog shown by PaymentStateCallback: it
 * reports the click, closes the dialog and opens SetPayPasswordActivity from the callback's
 * activity.
 */
package net.zalrodor.zenvivel.callback

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.activity.SetPayPasswordActivity
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class PasswordSetupClickListener(internal val owner: PaymentStateCallback, internal val dialog: ConfirmDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        val intent = Intent(owner.activity, SetPayPasswordActivity::class.java)
        // Both the intent and the start use owner.activity, the KInputPriceActivity given to the
        // callback, not the presenter's activity.
        intent.putExtra("title_text", "设置密码")
        owner.activity.startActivity(intent)
    }
}
