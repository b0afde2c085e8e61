/*
 * Positive-button handler for the re-login dialog that CouponsCallback shows: it reports the
 * click, closes the dialog, then goes to login through the callback's presenter activity.
 */
package net.zalrodor.zenvivel.callback

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class DialogActivityClickListener(internal val owner: CouponsCallback, internal val dialog: ConfirmDialog) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        val mActivity = owner.presenter.activity
        // With no activity held by the presenter the dialog is still dismissed, but no login
        // starts.
        if (mActivity != null) {
            EventReporter.toLogin(mActivity)
        }
    }
}
