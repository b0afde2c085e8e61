/*
 * Handles taps in the general pay-way list: it applies the tapped entry of payList and highlights
 * only that row across the three lists.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.AdapterView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PayWayItemClickListener5(private val activity: KChoosePayWayActivity) :
    AdapterView.OnItemClickListener {
    @Instrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemClick(this, parent, view, position, id)
        activity.applyPayWay(activity.payList, position)
        // The bank highlight is cleared with -1 as well, so a single selection stays visible.
        activity.bankListAdapter?.setSelectedPosition(-1)
        activity.payListAdapter?.setSelectedPosition(position)
        activity.recommendListAdapter?.setSelectedPosition(-1) // 清除推荐项的选择
    }
}
