/*
 * Selects a bank entry from the displayed bank list as the payment way: its fields are copied into
 * the activity, the bank list highlights it, the other two lists clear their selection, and
 * payment ways are requested for it.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.AdapterView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PayWayItemClickListener(private val activity: KChoosePayWayActivity) : AdapterView.OnItemClickListener {
    @Instrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemClick(this, parent, view, position, id)
        activity.hasEnoughBalance = true
        // position indexes displayedBankList directly, so the list must match what the adapter
        // shows.
        activity.payWay = activity.displayedBankList[position].payWay
        activity.payType = activity.displayedBankList[position].type
        activity.bankPayType = activity.displayedBankList[position].bankPayType
        activity.walletState = activity.displayedBankList[position].walletState

        activity.bankAccountUrl = activity.displayedBankList[position].bankAccountUrl
        activity.bankListAdapter?.setSelectedPosition(position)

        activity.payListAdapter?.setSelectedPosition(-1)
        activity.recommendListAdapter?.setSelectedPosition(-1)
        activity.requestPayWays(activity.payWay)
    }
}
