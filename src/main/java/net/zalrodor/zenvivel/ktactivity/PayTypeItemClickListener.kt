/*
 * Handles taps in the recommended pay-way list: it applies the tapped entry of recommendList and
 * moves the selection highlight to that list.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.AdapterView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PayTypeItemClickListener(private val activity: KChoosePayWayActivity) :
    AdapterView.OnItemClickListener {
    @Instrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemClick(this, parent, view, position, id)
        activity.applyPayWay(activity.recommendList, position)
        // Passing -1 clears the bank and general list highlights, so only one of the three lists
        // shows a selection.
        activity.bankListAdapter?.setSelectedPosition(-1)
        activity.payListAdapter?.setSelectedPosition(-1)
        activity.recommendListAdapter?.setSelectedPosition(position)
    }
}
