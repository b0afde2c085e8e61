/*
 * Click listener for the logout ConfirmDialog in KtSettingActivity. It records a
 * SETTING_LOGOUT_CLICK event, closes the dialog, then has the activity clear the user data.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class LogoutClickListener2 internal constructor(private val activity: KtSettingActivity, private val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
            VdsAgent.onClick(this, view)
            // The event is sent before anything else, so it is recorded even if clearUserData
            // fails.
            EventReporter.getInstance().sendClickEvent("SETTING_LOGOUT_CLICK")
            dialog.dismiss()
            activity.clearUserData()
        }
}
