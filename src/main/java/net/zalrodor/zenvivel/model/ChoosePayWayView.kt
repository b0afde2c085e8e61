/*
 * Declares the callbacks a pay-method screen implements so a presenter can report back to it. Most
 * methods receive an order id and CreateOrderBean.DataBean and each starts one payment channel.
 * The rest report no-card and e-card success, audit and card state, bank SMS code results, bound
 * no-card banks and the pay-way list. It extends JsBridgeCallback, so implementers also carry
 * those inherited callbacks.
 */
package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.JsBridgeCallback

/**
 * 选择支付方式（View）
 */
interface ChoosePayWayView : JsBridgeCallback {
    fun noCardPaySuccess()
    fun ecardPaySuccess()
    fun resetGetPayWayList()

    fun resetShowPwdInputDialog()
    fun toAlipay(orderId: String?, data: CreateOrderBean.DataBean?)
    fun unionpay(orderId: String?, data: CreateOrderBean.DataBean?)
    /**
     * Here data is non-null, as it is for otherPay, while the other channel methods take a
     * nullable bean, so callers must null-check before calling these two.
     */
    fun icbcBankPay(orderId: String?, data: CreateOrderBean.DataBean)

    fun abcBankPay(orderId: String?, tn: String?, data: CreateOrderBean.DataBean?)

    fun ccbPay(orderId: String?, data: CreateOrderBean.DataBean?, type: Int)
    fun isABCSwitch(orderId: String?, tn: String?, dictName: String?, dictValue: String)
    fun zhongXinBankPay(orderId: String?, tn: String?, data: CreateOrderBean.DataBean?)
    fun auditStateSuccess(status: String?)
    fun checkCardStateSuccess(orderId: String?, originalCost: String?)
    fun xiaoPuPay(orderId: String?, tn: String?, data: CreateOrderBean.DataBean?)
    fun chinaBankState(orderId: String?, data: CreateOrderBean.DataBean?)
    fun sendBankCodeSuccess()
    fun sendBankCodeFail()
    fun getNoCardBankList(bankName: String?, userBankList: List<NoCardBankListBean.DataBean.UserBankInfosBean>)
    fun otherPay(orderId: String?, data: CreateOrderBean.DataBean)

    fun showPayWayList(data: PayWayListBean.DataBean)
}
