/*
 * Click listener that reports the click to GrowingIO and then calls hidePwdInput on the activity,
 * whichever view was clicked.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PayWayClickListener(private val activity: KChoosePayWayActivity) : View.OnClickListener {
    @Instrumented
    override fun onClick(view: View) {
        VdsAgent.onClick(this, view)
        activity.hidePwdInput()
    }
}
