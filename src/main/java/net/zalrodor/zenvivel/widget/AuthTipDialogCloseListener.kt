/*
 * Dismisses an AuthTipDialog when its close icon is clicked, after passing the click to the
 * GrowingIO VdsAgent.
 */
package net.zalrodor.zenvivel.widget

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class AuthTipDialogCloseListener(private val dialog: AuthTipDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
    }

}
