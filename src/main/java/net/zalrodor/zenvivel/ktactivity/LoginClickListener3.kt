package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class LoginClickListener3(
    private val activity: KLoginActivity
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.waitingDialog?.dismiss()
        // Resets both the flag and the checkbox so the user must accept again. Nothing is shown if
        // protocolDialog is null.
        activity.agreementChecked = false
        activity.agreeCheckBox?.isChecked = false
        val protocolDialog = activity.protocolDialog
        if (protocolDialog != null) {
            protocolDialog.show()
            VdsAgent.showDialog(protocolDialog)
        }
    }
}
