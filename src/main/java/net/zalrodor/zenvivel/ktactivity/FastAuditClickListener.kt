package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class FastAuditClickListener internal constructor(private val activity: KPrivateCarTwoActivity, private val dialog: Dialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog?.dismiss()
        val paramMap = HashMap<String, String>()
        // Closes the dialog, then creates the order with fastAuditFlag "0" and a second argument
        // of 0.
        paramMap.put("fastAuditFlag", "0")
        activity.createOrder(paramMap, 0)
    }
}
