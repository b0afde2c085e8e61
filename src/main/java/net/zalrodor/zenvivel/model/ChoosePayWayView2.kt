/*
 * Callbacks that the payment-choice screen implements so that results can reach it. They cover
 * discount and pay-way data, starting a chosen channel's payment with the order id and order data,
 * status checks, and the outcomes of the no-card bank SMS and payment steps.
 */
package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.IBaseView

interface ChoosePayWayView2 :IBaseView{
    //折扣信息展示
    fun showCouponsData(data: ChoosePayDiscountBean.DataBean)
    //获取支付方式列表
    fun showPayWayList(data: PayWayListBean.DataBean)
    //小浦创联支付
    fun xiaoPuPay(orderId: String?, tn:String?,data:CreateOrderBean.DataBean?)
    //银联支付
    fun unionpay(orderId: String?, data:CreateOrderBean.DataBean?)
    //支付宝支付
    fun toAlipay(orderId: String?,data:CreateOrderBean.DataBean?)
    //校验用户余额支付状态回调成功
    fun checkCardStateSuccess(orderId: String?,originalCost: String?)
    //重置密码输入框回调
    fun resetShowPwdInputDialog()
    //认证状态检查接口回调
    fun auditStateSuccess(status: String?)
    //余额支付成功回调
    fun ecardPaySuccess()
    //重新获取支付方式列表
    fun resetGetPayWayList()
    //获取无卡支付银行卡包
    fun getNoCardBankList(bankName: String?,
                          userBankList: List<NoCardBankListBean.DataBean.UserBankInfosBean>)
    fun sendBankCodeSuccess()
    fun sendBankCodeFail()
    fun noCardPaySuccess()
    fun abcBankPay(orderId: String?, tn:String?,data:CreateOrderBean.DataBean?)
    /**
     * Unlike xiaoPuPay, unionpay, toAlipay and abcBankPay, this method and otherPay take order
     * data that cannot be null.
     */
    fun icbcBankPay(orderId: String?,data:CreateOrderBean.DataBean)
    fun otherPay(orderId: String?,data:CreateOrderBean.DataBean)
}
