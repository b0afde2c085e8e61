/*
 * Mutable coupon result holder; code defaults to 200, couponType to -1, payWay and couponsId to 0,
 * the strings to null.
 */
package fenlera.station.module.model

data class LiveCouponModel(
    var code: Int = 200,
    var crossing: String? = null,
    var couponsId: Long = 0,
    var couponType: Int? = -1,
    var payWay: Int? = 0,
    var totalReducedPrice: String? = null,
    var orderSum: String? = null,
    var activityType:String?=null
)
