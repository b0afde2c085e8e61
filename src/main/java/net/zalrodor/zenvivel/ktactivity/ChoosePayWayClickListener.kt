/*
 * Reports each click to VdsAgent, then hands control to the activity's pay(). The listener keeps
 * no state apart from the activity reference.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class ChoosePayWayClickListener(private val activity: KChoosePayWayActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        activity.pay()
    }
}
