/*
 * Click listener that reports the click to the GrowingIO agent and then dismisses the
 * LogoutAccountDialogFragment it was built with.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class DismissLogoutDialogClickListener(private val fragment: LogoutAccountDialogFragment) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        fragment.dismiss()
    }
}
