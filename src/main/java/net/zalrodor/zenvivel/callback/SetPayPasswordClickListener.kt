/*
 * Handles the positive button of the missing payment password dialog. It dismisses the dialog and
 * opens SetPayPasswordActivity from the owning UserPaymentStateCallback's activity, passing the
 * screen title in the title_text extra.
 */
package net.zalrodor.zenvivel.callback

import android.content.Intent
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.activity.SetPayPasswordActivity
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class SetPayPasswordClickListener(private val parent: UserPaymentStateCallback, private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        val intent = Intent(parent.activity, SetPayPasswordActivity::class.java)
        intent.putExtra("title_text", "设置密码")
        parent.activity.startActivity(intent)
    }
}
