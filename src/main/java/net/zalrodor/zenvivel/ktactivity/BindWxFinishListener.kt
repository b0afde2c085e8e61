/*
 * Click listener that reports the click to VdsAgent, then finishes the activity held by the owning
 * BindWxUpdateCallback.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class BindWxFinishListener(val owner:BindWxUpdateCallback): View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        owner.activity.finish()
    }
}
