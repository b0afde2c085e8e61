/*
 * After notifying VdsAgent, passes a tap's position to the adapter's onItemClickListener, and does
 * nothing when that listener is null.
 */
package net.zalrodor.zenvivel.adapter

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class WebViewBottomClickListener2(val adapter: WebViewBottomRecycleAdapter, val position: Int) : View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (adapter!!.onItemClickListener != null) {
            adapter!!.onItemClickListener!!.onClick(position)
        }
    }
}
