/*
 * Click listener that logs the click with VdsAgent, dismisses the dialog, and opens
 * QualifyCenterActivity with qualify_state 0 and select_pay true.
 */
package net.zalrodor.zenvivel.callback

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.activity.QualifyCenterActivity
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class QualifyClickListener internal constructor(private val callback: UserPaymentStateCallback, private val dialog: ConfirmDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        // The activity is read from the callback when the click happens, not when the listener is
        // built, and it serves as both the Intent context and the launcher.
        val intent = Intent(callback.activity,QualifyCenterActivity::class.java)
        intent.putExtra("qualify_state", 0)
        intent.putExtra("select_pay", true)
        callback.activity.startActivity(intent)
    }
}
