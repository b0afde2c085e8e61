/*
 * Click handler for a ConfirmDialog button. After reporting the click to the GrowingIO agent and
 * dismissing the dialog, it starts QualifyCenterActivity from the owner's activity with
 * qualify_state 0 and select_pay true.
 */
package net.zalrodor.zenvivel.callback

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.activity.QualifyCenterActivity
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class QualifyCenterClickListener(
    val owner: PaymentStateCallback,
    val dialog: ConfirmDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
        val intent2 = Intent(owner.activity, QualifyCenterActivity::class.java)
        intent2.putExtra("qualify_state", 0)
        intent2.putExtra("select_pay", true)
        owner.activity.startActivity(intent2)
    }
}
