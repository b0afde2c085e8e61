package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.widget.PayDialog

internal class CarDialogClickListener(autoBurry: KOnlineCarActivity, gps: PayDialog) : View.OnClickListener {

    val outerinstance = autoBurry
    val dialog = gps
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this@CarDialogClickListener as Any, v)
        // The dialog is dismissed before the confirm step, so that step runs with the dialog
        // already closed.
        dialog.dismiss()
        outerinstance.createOrder()
    }
}
