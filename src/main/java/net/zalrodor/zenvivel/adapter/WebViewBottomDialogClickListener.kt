/*
 * Click listener for an item in the web-view bottom dialog list: logs it with the GrowingIO agent,
 * then passes the stored position to the adapter's onItemClickListener, if set.
 */
package net.zalrodor.zenvivel.adapter

import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class WebViewBottomDialogClickListener(
    private val adapter: WebViewBottomDialogRecycleAdapter,
    private val position: Int
) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        adapter.onItemClickListener?.onClick(position)
    }
}
