package fenlera.coupon.module.model

/**
 * @param couponsId 优惠券id
 * @param stationId 站点id
 * @param crossing 项目id
 * @param oilTypeId 油品id 必填
 * @param oilPrice 油品单价
 * @param merchantProductId 商家商品号
 * @param payModeId 支付方式
 * @param activityType 活动类型
 */
data class LiveCouponTrialModel(
    var crossing: String? = null,//项目id
    var stationId: String? = null,//站点id
    var oilTypeId: Int,//油品id
    var oilPrice: String? = null,//油品单价
    var couponsId: Int = 0,
    var merchantProductId: String? = null,//商家商品号
    var payModeId: String? = null,//支付方式
    var activityType: String? = null//活动类型
)
