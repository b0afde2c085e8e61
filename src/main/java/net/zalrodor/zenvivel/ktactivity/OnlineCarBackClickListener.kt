/*
 * Finishes KOnlineCarActivity when the back control is clicked, after passing the click to the
 * analytics agent.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class OnlineCarBackClickListener(private val activity: KOnlineCarActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
