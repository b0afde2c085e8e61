/*
 * Mutable holder for a coupon trial: station, oil type (1 by default), oil price as text, coupon
 * id, merchant product, pay mode and activity type.
 */
package fenlera.pay.module.model

/**
 * couponsId is an Int here, while LiveCouponModel stores it as a Long.
 */
data class LiveCouponTrialModel(
    var crossing: String? = null,

    var stationId: String? = null,//加油站id
    var oilTypeId: Int = 1,
    var oilPrice: String? = null,
    var couponsId: Int = 0, //优惠券id
    var merchantProductId: String? = null,
    var payModeId: String? = null,
    var activityType: String? = null
)
