/*
 * Holds one coupon record as read from JSON through Gson, with almost every field nullable; the
 * SerializedName annotation maps the JSON key "id" onto couponsId rather than a property called
 * id.
 */
package fenlera.coupon.module.model

import com.google.gson.annotations.SerializedName

/**
 * As a plain class, not a data class, instances compare by identity and get no generated copy or
 * field-based toString; check defaults to false when the constructor is not given it.
 */
class CouponStationItemBean (
    var activityId: Int?,
    var activityType: Int?,
    var availableOilCode: List<String>?,
    var availableStationCount: Int?,
    var contractId: Int?,
    var couponName: String?,
    var couponRemark: String?,
    var couponTemplateId: Int?,
    var couponType: Int?,
    var dayCountTakeEffect: Int?,
    var discountAmount: String?,
    var dotPatternEndDateStr: String?,
    var dotPatternStartDateStr: String?,
    var effectiveDayCount: Int?,
    var enableOverlay: Int?,
    var endTimeStr: String?,
    @SerializedName("id")
    var couponsId: Long,

    var maxThresholdAmount: String?,
    var memberId: Int?,
    var orderId:Long?,
    var sponsor: Int?,
    var startTimeStr: String?,
    var state: Int?,
    var status: Int?,
    var thresholdAmount: String?,
    var timeType: Int?,
    var useTimeRange: String?,
    var usedOil: Int?,
    var usedStation: Int?,
    var usedTime: String?,
    var weekCycle: String?,
    var wholeDayUseful: String?,
    var check: Boolean = false,
)
