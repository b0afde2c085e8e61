/*
 * Plain mutable holder for recommendation fields; most are nullable strings that default to empty,
 * and salePrice defaults to 30.00.
 */
package fenlera.pay.export.router.model

data class PayEplusRecommendDto(
    var expTime: String? = "",
    var expDays: String? = "",
    var memRedPackCnt: String? = "",
    var eplusCouponTotal: String? = "",
    var eplusOpenUri: String? = "",
    var introImg: String? = "",
    var status: Int = 0,
    var salePrice:String?="30.00",
    var badge: Int = 0,
)
