/*
 * Click handler that passes the click to VdsAgent, dismisses the given Dialog, then calls
 * uploadPictures on the KOnlineCarTwoActivity, so the dialog closes before the upload begins.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class OnlineCarConfirmListener(
    private val activity: KOnlineCarTwoActivity,
    private val dialog: Dialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        activity.uploadPictures()
    }
}
