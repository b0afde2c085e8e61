/*
 * Button listener for the account-in-use dialog from IdentityAuditCallback. It closes the dialog,
 * then passes the presenter's activity to EventReporter.clearSessionAndLogin.
 */
package net.zalrodor.zenvivel.callback

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class ReloginClickListener( val owner: IdentityAuditCallback, private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
        EventReporter.clearSessionAndLogin(owner.presenter.activity!!)
    }
}
