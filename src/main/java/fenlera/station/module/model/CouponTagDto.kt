package fenlera.station.module.model

/**
 * 优惠券标签Dto
 */
data class CouponTagDto(
    var couponTag: String = "",
    var couponType: Int = -1,
    var status: Int? = null,
    /*** 优惠金额 */
    var discountAmount: String? = null,
    /*** 订单金额 */
    var thresholdAmount: String? = null,
    /*** 优惠券名称 */
    var couponName: String? = null,
    /*** 优惠券时间标签 */
    var couponTimeTag: String? = null
)
