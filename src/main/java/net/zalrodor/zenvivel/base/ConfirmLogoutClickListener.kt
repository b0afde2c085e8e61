/*
 * Handles the positive button of the dialog shown for a login reply with code 666. It closes the
 * dialog, then has EventReporter clear the session and return to login, using the application
 * context of the callback's activity.
 */
package net.zalrodor.zenvivel.base

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class ConfirmLogoutClickListener(
    private val activity: LoginResponseCallback,
    private val dialog: ConfirmDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        EventReporter.clearSessionAndLogin(activity.activity.applicationContext)
    }
}
