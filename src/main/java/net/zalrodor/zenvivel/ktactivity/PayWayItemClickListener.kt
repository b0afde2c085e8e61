package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.AdapterView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class PayWayItemClickListener(private val activity: KChoosePayWayActivity) : AdapterView.OnItemClickListener {
    @Instrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemClick(this, parent, view, position, id)
        // position indexes the displayed bank list. Every field of that entry is copied before the
        // adapters update.
        KChoosePayWayActivity.setEnoughBalance(activity, true)
        KChoosePayWayActivity.setPayWayCode(activity, KChoosePayWayActivity.getDisplayedBankList(activity)[position].payWay)
        KChoosePayWayActivity.setPayType(activity, KChoosePayWayActivity.getDisplayedBankList(activity)[position].type)
        KChoosePayWayActivity.setBankPayType(activity, KChoosePayWayActivity.getDisplayedBankList(activity)[position].bankPayType)
        KChoosePayWayActivity.setWalletState(activity, KChoosePayWayActivity.getDisplayedBankList(activity)[position].walletState)

        KChoosePayWayActivity.setBankAccountUrl(activity, KChoosePayWayActivity.getDisplayedBankList(activity)[position].bankAccountUrl)
        KChoosePayWayActivity.getBankListAdapter(activity)?.setSelectedPosition(position)

        // Clears the other two lists so only the bank entry shows as selected.
        KChoosePayWayActivity.getPayListAdapter(activity)?.setSelectedPosition(-1)
        KChoosePayWayActivity.getRecommendListAdapter(activity)?.setSelectedPosition(-1)
        KChoosePayWayActivity.queryPayWay(activity, KChoosePayWayActivity.getPayWay3(activity))
    }
}
