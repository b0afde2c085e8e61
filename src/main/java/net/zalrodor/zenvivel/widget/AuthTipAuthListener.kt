/*
 * Handles a click on the auth view of an AuthTipDialog: it passes the click to the GrowingIO
 * VdsAgent, tells the dialog's listener, if one is set, and then dismisses the dialog.
 */
package net.zalrodor.zenvivel.widget

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class AuthTipAuthListener(private val dialog: AuthTipDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.getListener()?.onAuthClick()
        dialog.dismiss()
    }
}
