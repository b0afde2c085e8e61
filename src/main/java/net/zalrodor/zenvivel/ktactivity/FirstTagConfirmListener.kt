/*
 * Handles a click by passing it to VdsAgent, dismissing the FirstTagDialog, and only then calling
 * requestPayWayList on the KInputPriceActivity, so the dialog is gone before the request starts.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.widget.FirstTagDialog

internal class FirstTagConfirmListener(
    private val activity: KInputPriceActivity,
    private val dialog: FirstTagDialog
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        activity.requestPayWayList()
    }
}
