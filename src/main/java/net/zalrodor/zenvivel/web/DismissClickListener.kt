/*
 * Handles the positive button of the code 666 dialog. It reports the click to VdsAgent, dismisses
 * the dialog, then logs out through the owner's activity.
 */
package net.zalrodor.zenvivel.web

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

internal class DismissClickListener(
        private val owner: CertificationCallback,
        private val dialog: ConfirmDialog
) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        with(owner) {
            activity.loginOut(activity)
        }
    }
}
