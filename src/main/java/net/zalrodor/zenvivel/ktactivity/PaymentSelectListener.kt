/*
 * When the pay dialog reports a selected row, reads that index from paymentWays and stores its
 * payWay as the activity's payType.
 */
package net.zalrodor.zenvivel.ktactivity

import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.widget.PayDialog

/**
 * 支付方式选择
 */
class PaymentSelectListener(private val activity: KOnlineCarTwoActivity) : PayDialog.PaySelectCallback {
    override fun onSelect(position: Int) {
        // position must be a valid index into paymentWays, whose entries must be PaymentsBean.
        val bean = activity.paymentWays.get(position) as ChoosePayWayBean.DataBean.PaymentsBean
        activity.payType = bean.payWay
    }
}
