/*
 * Click listener that reports the click to the GrowingIO agent, then dismisses the activity's
 * pickDialog; when pickDialog is null the click does nothing more.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class DismissDialogClickListener(private val activity: KOnlineCarActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        activity.pickDialog?.dismiss()
    }

}
