/*
 * Handles taps in the recommended payment list by selecting the tapped entry from recommendList
 * and moving the highlight to it.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.AdapterView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class PayWayItemClickListener4(private val activity: KChoosePayWayActivity) : AdapterView.OnItemClickListener{
    @Instrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemClick(this, parent, view, position, id)
        // position indexes recommendList.
        activity.selectPaymentItem(activity.recommendList, position)
        // The bank and pay adapters are reset to -1 so that only one of the three lists shows a
        // selection, and a missing adapter is skipped.
        if (activity.bankAdapter != null) {
            activity.bankAdapter!!.setSelectedPosition(-1)
        }
        if (activity.payAdapter != null) {
            activity.payAdapter!!.setSelectedPosition(-1)
        }
        if (activity.recommendAdapter != null) {
            activity.recommendAdapter!!.setSelectedPosition(position)
        }
    }

}
