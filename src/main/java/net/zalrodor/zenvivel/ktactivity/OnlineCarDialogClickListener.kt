/*
 * Click listener that reports the click to VdsAgent, closes the dialog it was built with, and asks
 * KOnlineCarActivity to show its pay dialog.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Each instance is bound to one dialog and its activity.
 */
internal class OnlineCarDialogClickListener internal constructor(private val activity: KOnlineCarActivity, private val dialog: Dialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
            VdsAgent.onClick(this, view)
            // The dialog closes before the pay dialog opens.
            dialog!!.dismiss()
            activity!!.showPayDialog()
        }
}
