/*
 * Callbacks a confirm-pay screen implements on top of JsBridgeCallback, to receive each pay
 * route's launch data, loaded pay-way and discount data, card and audit state, and bank-code and
 * payment outcomes.
 */
package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.JsBridgeCallback

interface ChooseConfirmPayWayView:JsBridgeCallback {

    fun unionpay(orderId:String?,data: CreateOrderBean.DataBean?)
    fun xiaoPuPay(orderId:String?,tn:String?,data: CreateOrderBean.DataBean?)
    fun abcBankPay(orderId:String?,tn:String?,data: CreateOrderBean.DataBean?)
    /**
     * icbcBankPay and otherPay take a non-null DataBean, unlike the other pay methods, so an
     * implementation may use it without null checks.
     */
    fun icbcBankPay(orderId:String?,data: CreateOrderBean.DataBean)
    fun toAlipay(orderId:String?,data: CreateOrderBean.DataBean?)
    fun otherPay(orderId:String?,data: CreateOrderBean.DataBean)

    fun resetShowPwdInputDialog()
    fun resetGetPayWayList()

    fun showPayWayList(data: PayWayListBean.DataBean)
    fun showCouponsData(data: ChoosePayDiscountBean.DataBean)
    fun checkCardStateSuccess(orderId: String?,originalCost: String?)

    fun getNoCardBankList(bankName: String?,userBankList: List<NoCardBankListBean.DataBean.UserBankInfosBean>)

    fun noCardPaySuccess()

    fun sendBankCodeSuccess()
    fun sendBankCodeFail()

    fun auditStateSuccess(status: String?)
    fun ecardPaySuccess()
}
