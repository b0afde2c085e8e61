/*
 * Holds coupon and order values, each with a default, so the class can be built with no arguments.
 */
package fenlera.coupon.module.model

data class LiveCouponModel(
    var code: Int = 200,
    var crossing: String? = null,
    var couponsId: Long = 0,
    var couponType: Int? = -1,
    var payWay: Int? = 0,
    var totalReducedPrice: String? = null,
    var orderSum: String? = null,
    var activityType: String? = null
)
