/*
 * Data holder pairing a required code with an optional message, coupon identifiers and money
 * amounts stored as strings.
 */
package fenlera.coupon.module.model

/**
 * Only code has no default; activityType starts at -1, other numbers at 0.
 */
data class CouponOilPriceTrialDto (
    var code: Int,
    var message: String? = null,
    var couponNum: Int = 0,
    var couponType: Int = 0,
    var couponsId: Long = 0,
    var couponsPrice: String? = null,
    var orderSum: String? = null,
    var serveReducedPrice: String? = null,

    var straightDownReducedPrice: String? = null,
    var totalReducedPrice: String? = null,
    var activityType: Int = -1, //活动类型
    var payActivityDiscountSum: String? = null, //实付活动优惠总额
    var originalOilPrice: String? = null   //原油价
)
