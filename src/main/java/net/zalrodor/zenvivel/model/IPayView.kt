/*
 * Callbacks for a pay screen: the available payments with a default type, an Alipay launch and an
 * e-card launch for an order id.
 */
package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.JsBridgeCallback

/**
 * 支付方式（View）
 */
interface IPayView : JsBridgeCallback {
    fun getPayWayList(defaultPayType: Int, payments: List<ChoosePayWayBean.DataBean.PaymentsBean>)
    fun toAlipay(data: CreateOrderBean.DataBean)
    fun toECardPay(orderId: String?)
}
