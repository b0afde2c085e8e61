/*
 * Mutable holder of coupon trial inputs: nullable strings defaulting to null, plus couponsId
 * defaulting to 0.
 */
package fenlera.station.module.model

data class LiveCouponTrialModel(
    var crossing: String? = null,
    var stationId: String? = null,
    var oilTypeId: String? = null,
    var oilPrice: String? = null,
    var couponsId: Long = 0,
    var merchantProductId: String? = null,
    var activityType:String?=null

)
