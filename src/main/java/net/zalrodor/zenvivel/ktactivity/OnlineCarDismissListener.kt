/*
 * Click handler that passes the click to VdsAgent, dismisses the given Dialog, then calls
 * showPaymentDialog on the KOnlineCarTwoActivity, so one dialog closes before the next opens.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class OnlineCarDismissListener(
    private val activity: KOnlineCarTwoActivity,
    private val dialog: Dialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        activity.showPaymentDialog()
    }
}
