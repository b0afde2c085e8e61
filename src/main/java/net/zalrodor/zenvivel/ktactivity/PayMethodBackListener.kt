/*
 * Handles the back control on the payment method screen by sending a click event and then
 * finishing the activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.net.EventReporter

internal class PayMethodBackListener(private val activity: KChoosePayWayActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // The event goes out before finish, while the activity is still open.
        EventReporter.getInstance().sendClickEvent("android_methodpayment_return_index")
        activity.finish()
    }
}
