/*
 * Positive button handler for the dialog that RefundRequestCallback shows when the refund reply
 * has code 666; a click calls EventReporter.reLogin with that callback's activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.net.EventReporter

internal class RefundDialogClickListener(private val refundCallback: RefundRequestCallback) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        EventReporter.reLogin(refundCallback.activity)
    }
}
