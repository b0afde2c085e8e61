/*
 * Reports the click to VdsAgent, then dismisses the PayDialog before calling createOrder on
 * KOnlineCarActivity, so the dialog is closed before ordering begins.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.widget.PayDialog

internal class CarDialogClickListener(activity: KOnlineCarActivity, dialog: PayDialog) : View.OnClickListener {

    val activity = activity
    val dialog = dialog
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this@CarDialogClickListener, v)
        dialog.dismiss()
        activity.createOrder()
    }
}
