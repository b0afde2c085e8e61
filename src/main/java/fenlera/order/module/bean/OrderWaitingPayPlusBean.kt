/*
 * Carries an order's status, timing, payment and goods fields as nullable strings, so the record
 * can travel between Android components as a Parcelable.
 */
package fenlera.order.module.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderWaitingPayPlusBean(var orderId: String? = null,
    //订单状态
    var orderStatus: String? = null,
    //订单状态名称
    var orderStatusName: String? = null,
    //订单来源
    var sourceType: String? = null,
    var clientType: String? = null,
    //订单当前时间
    var now: String? = null,
    //订单创建时间
    var createTime: String? = null,
    //订单关闭时间
    var closeTime: String? = null,
    //支付状态
    var payStatus: String? = null,
    //支付状态名称
    var payStatusName: String? = null,
    var merchantProductId: String? = null,
    var payModeName: String? = null,
    //订单支付金额
    var orderPaySum: String? = null,
    //商品名称
    var goodsName: String? = null,
    //会员多少月
    var durationOfMonth: String? = null): Parcelable
