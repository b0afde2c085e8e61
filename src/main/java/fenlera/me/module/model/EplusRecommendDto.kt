/*
 * String fields default to empty but also accept null; status and salePrice have no default, so
 * callers must pass them.
 */
package fenlera.me.module.model

data class EplusRecommendDto(
    var expTime: String? = "",
    var expDays: String? = "",
    var memRedPackCnt: String? = "",
    var eplusCouponTotal: String? = "",
    var eplusOpenUri: String? = "",
    var introImg: String? = "",
    var status: Int,
    var salePrice: Double
)
