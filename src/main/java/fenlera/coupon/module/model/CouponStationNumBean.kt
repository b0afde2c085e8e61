/*
 * Carries two nullable coupon counts, one for usable and one for unusable coupons.
 */
package fenlera.coupon.module.model

data class CouponStationNumBean(
    var unUsableCouponTotal:Int?,
    var usableCouponTotal:Int?
)
