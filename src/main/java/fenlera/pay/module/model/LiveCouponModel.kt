/*
 * Mutable holder for a coupon used in a payment; both money amounts are kept as nullable strings,
 * and couponType starts at -1.
 */
package fenlera.pay.module.model

data class LiveCouponModel(
    var crossing: String? = null,
    var couponsId: Long = 0,//优惠券id
    var couponType: Int? = -1,//优惠券类型
    var payWay: Int? = 0,
    var totalReducedPrice: String? = null,
    var orderSum: String? = null
)
