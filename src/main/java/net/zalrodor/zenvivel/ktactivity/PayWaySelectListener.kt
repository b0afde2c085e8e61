/*
 * Turns a position picked in PayDialog into a pay type by reading that entry of paymentWays and
 * storing its payWay on the activity.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.widget.PayDialog

class PayWaySelectListener(private val activity: KOnlineCarActivity) :
    PayDialog.PaySelectCallback {
    override fun onSelect(position: Int) {
        val payBean: ChoosePayWayBean.DataBean.PaymentsBean = activity.paymentWays.get(position)
        // 根据支付方式选择对应的支付流程
        activity.payType = payBean.payWay
    }
}
