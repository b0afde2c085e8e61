/*
 * Click listener that reports the click to VdsAgent, then dismisses the Dialog it was built with.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

/**
 * Each instance closes only the one dialog passed in here.
 */
internal class DismissDialogClickListener3 internal constructor(private val dialog: Dialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        dialog!!.dismiss()
    }

}
