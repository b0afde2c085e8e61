/*
 * Callbacks for the price-input panel under a station: coupon data, launch of the Alipay,
 * UnionPay, ABC and e-card channels, card and audit state, the pay-way list and a reset of the
 * password dialog.
 */
package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.JsBridgeCallback

/**
 * 油站底部输入金额（View）
 */
interface IInputPriceView : JsBridgeCallback {
    fun getCouponInfoData(data: OilDataBean.DataBean)
    /**
     * These channel methods take a non-null data bean, unlike the nullable ones in
     * ChoosePayWayView.
     */
    fun toAlipay(orderId: String?, data: CreateOrderBean.DataBean)
    fun unionpay(orderId: String?, data: CreateOrderBean.DataBean)
    fun abcBankPay(orderId: String?, tn: String?, data: CreateOrderBean.DataBean)
    fun toECardPay(orderId: String?, originalCost: String?)
    fun checkCardStateSuccess()
    fun ecardPaySuccess()
    fun auditStateSuccess(status: String)
    fun getpayWayListData(data: ChoosePayWayBean.DataBean)
    fun resetGetPayWayList()

    fun getActivityImageData(data: ActivityImageData.DataBean)

    fun resetShowPwdInputDialog()
    fun getUserCertificationStatus(auditStatus: Int)
}
