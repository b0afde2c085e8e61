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
        activity.protocolDialog?.dismiss()
        // Resets both the flag and the checkbox so the user must accept again, then tells the user
        // the agreement is required (privacyDialog). Nothing is shown if privacyDialog is null.
        activity.isAgreed = false
        activity.agreeCheckBox?.isChecked = false
        val protocolDialog = activity.privacyDialog
        if (protocolDialog != null) {
            protocolDialog.show()
            VdsAgent.showDialog(protocolDialog)
        }
    }
}
