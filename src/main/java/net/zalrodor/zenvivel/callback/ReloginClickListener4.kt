/*
 * Handles the button of the re-login dialog from PaymentStateCallback2. It dismisses the dialog
 * and then clears the session through EventReporter.
 */
package net.zalrodor.zenvivel.callback

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

class ReloginClickListener4(val owner: PaymentStateCallback2, val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        // The presenter's activity must be non-null here, or !! throws.
        EventReporter.clearSessionAndLogin(owner.presenter.activity!!)
    }

}
