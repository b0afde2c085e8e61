/*
 * Closes the order history screen on any click of the bound view, after first reporting that click
 * to VdsAgent.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class FinishClickListener3 internal constructor(private val activity: OrderHistoryActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
