/*
 * Reacts to a tap on a payment option: it marks the row as selected in the adapter, copies that
 * option's payWay and payAmount onto the activity, and updates the pay_money_tv label.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.AdapterView
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.PayWayAdapter
import net.zalrodor.zenvivel.model.ChoosePayWayBean

internal class PayWayItemClickListener2(private val activity: KPayActivity) : AdapterView.OnItemClickListener {

    @Instrumented
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        VdsAgent.onItemClick(this, parent, view, position, id)
        val payWayAdapter: PayWayAdapter? = activity.payWayAdapter
        // With no adapter the row is not highlighted, but the choice below is still recorded.
        if (payWayAdapter != null) {
            payWayAdapter.setSelectedPosition(position)
        }
        activity.payType = (activity.payWays[position] as ChoosePayWayBean.DataBean.PaymentsBean).payWay
        activity.payAmount = (activity.payWays[position] as ChoosePayWayBean.DataBean.PaymentsBean).payAmount
        // With yidouChecked set the label shows yidouAmount instead of the option's price, though
        // payType and payAmount still come from the tapped option; with it unset, tapping position
        // 1 shows payWays[1].payAmount.
        if (activity.yidouChecked) {
            (activity.findViewById(R.id.pay_money_tv) as TextView).text = activity.yidouAmount
        } else {
            (activity.findViewById(R.id.pay_money_tv) as TextView).text = (activity.payWays[position] as ChoosePayWayBean.DataBean.PaymentsBean).payAmount
        }
    }
}
