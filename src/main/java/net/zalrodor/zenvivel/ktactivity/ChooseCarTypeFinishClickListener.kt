/*
 * Closes the car-type chooser screen when its view is clicked, after reporting the click to the
 * GrowingIO agent.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ChooseCarTypeFinishClickListener(private val activity: KChooseCarTypeActivity2) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        activity.finish()
    }
}
