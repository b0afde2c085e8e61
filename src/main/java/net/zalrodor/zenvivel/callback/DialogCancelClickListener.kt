/*
 * Click handler for a ConfirmDialog button. It reports the click to the GrowingIO agent, closes
 * the dialog, then passes the owner presenter's activity to EventReporter.clearSessionAndLogin.
 */
package net.zalrodor.zenvivel.callback

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class DialogCancelClickListener(
    val owner: IdentityAuditCallback2,
    val dialog: ConfirmDialog
) :
    View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        dialog.dismiss()
        EventReporter.clearSessionAndLogin(owner.presenter?.activity!!)
    }

}
