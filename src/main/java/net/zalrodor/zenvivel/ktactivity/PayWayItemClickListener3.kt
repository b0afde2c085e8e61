/*
 * Handles taps in the bank list of KChooseConfirmPayWayActivity: it marks the balance as enough,
 * copies the tapped shownBankList entry's payment fields onto the activity, moves the highlight to
 * bankAdapter only and refreshes the pay info.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.AdapterView

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

class PayWayItemClickListener3(val activity: KChooseConfirmPayWayActivity):
    AdapterView.OnItemClickListener{
    @Instrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemClick(this, parent, view, position, id)
        activity.setBalanceEnough(true)
        // position indexes shownBankList directly, so that list must match the adapter's rows or
        // this throws.
        activity.shownBankList[position].apply {
            activity.setMerchandiseId(payWay)
            activity.setPaymentType(type)
            activity.setBankPayType(bankPayType)
            activity.setWalletState(walletState)
            activity.setBankAccountUrl(bankAccountUrl)
        }
        activity.bankAdapter?.setSelectedPosition(position)
        activity.payAdapter?.setSelectedPosition(-1)
        activity.recommendAdapter?.setSelectedPosition(-1)
        activity.refreshPayInfo(activity.payWay2)
    }
    }
