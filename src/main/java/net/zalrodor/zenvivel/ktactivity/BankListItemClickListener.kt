/*
 * Handles taps in a payment list of KChoosePayWayActivity: the row at position in payList goes to
 * selectPaymentItem, then payAdapter gets that position while bankAdapter and recommendAdapter get
 * -1. The safe calls skip any adapter that is still null.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.AdapterView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class BankListItemClickListener(val activity: KChoosePayWayActivity) : AdapterView.OnItemClickListener {
    @Instrumented
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ) {
        VdsAgent.onItemClick(this, parent, view, position, id)
        activity.selectPaymentItem(activity.payList,position)

        activity.bankAdapter?.setSelectedPosition(-1)
        activity.payAdapter?.setSelectedPosition(position)
        activity.recommendAdapter?.setSelectedPosition(-1)
    }

}
