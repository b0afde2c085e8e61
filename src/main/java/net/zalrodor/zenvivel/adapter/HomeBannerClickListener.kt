/*
 * After notifying VdsAgent, passes a banner tap's position to the adapter listener's
 * onItemSelected; taps are ignored while no listener is set.
 */
package net.zalrodor.zenvivel.adapter

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class HomeBannerClickListener(private val adapter: HomeBannerAdapter, private val position:Int) : View.OnClickListener {
    @Instrumented
    override fun onClick( v: View?) {
        VdsAgent.onClick(this, v)
        if (adapter.listener!=null){
            adapter.listener!!.onItemSelected(position)
        }
    }


}
