/*
 * Click listener that first reports the click to VdsAgent and then dismisses the logout-account
 * dialog fragment it holds.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DismissDialogClickListener4(private val fragment: LogoutAccountDialogFragment) :
    View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        fragment.dismiss()
    }
}
