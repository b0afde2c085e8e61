/*
 * Holds one coupon record as a Kotlin data class that Gson fills from JSON, with each property
 * matched to the JSON key of the same name. Two properties are renamed through @SerializedName:
 * the JSON key "id" fills couponsId and "status" fills couponsState. So "state" and "status"
 * arrive as two separate integers. Money amounts such as discountAmount, thresholdAmount and
 * maxThresholdAmount stay strings, and any parsing is left to callers.
 */
package fenlera.coupon.module.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so an item can be changed after parsing; openDetails is the only one
 * with no meaning noted in the model. Data class equality compares all properties, openDetails
 * included, so two copies of one coupon that differ only in openDetails are not equal.
 */
data class CouponItemBean(
        /**
         * 主动型活动ID
         */
        var activityId: Int,
        /**
         * 主动型活动类型 2-享充值， 3-享跑马灯
         */
        var activityType: Int,
        /**
         * 适用油品code值*/
        var availableOilCode: List<String>?,
        /**
         *  适用站点数量*/
        var availableStationCount: Int,
        /**
         * 协议ID
         */
        var contractId: Int,
        /**
         * 卡券名称
         */
        var couponName: String? = null,
        /**
         * 卡券备注
         */
        var couponRemark: String? = null,
        /**
         * 抵扣卡券模板ID
         */
        var couponTemplateId: Int,
        /**
         * 抵扣卡券种类 1-满减券，2-固定金额抵扣券
         */
        var couponType: Int,
        /**
         * 当前可用卡券数量
         */
        var currentUsable: Int,
        /**天数生效需要天数*/
        var dayCountTakeEffect: Int?,
        /**折扣金额 2、3类卡券*/
        var discountAmount: String?,
        /**点阵结束时间*/
        var dotPatternEndDateStr: String?,
        /**点阵开始时间*/
        var dotPatternStartDateStr: String?,
        /** 有效天数*/
        var effectiveDayCount: Int?,
        /**  订单卡券是否能叠加（是否为最大等级订单卡券）-1.叠加 0.不能叠加 */
        var enableOverlay: Int,
        /**
         * 结束时间
         */
        var endTimeStr: String? = null,
        /**
         * id
         */
        @SerializedName("id")
        var couponsId: Int,
        /**
         * 最大门槛金额，负数表示没有限制，单位元
         */
        var maxThresholdAmount: String?,
        var memberId: Int,
        /**
         * 关联订单ID
         */
        var orderId: Long?,
        /**
         * 卡券提供者
         */
        var sponsor: Int?,
        /**
         * 开始时间
         */
        var startTimeStr: String?,
        /**
         * 状态 -1 已过期 0 可用中 1已使用 2已不可用 3已删除
         */
        var state: Int,
        /**
         * 卡券状态
         */
        @SerializedName("status")
        var couponsState: Int,
        /**
         * 门槛金额 2、3类卡券
         */
        var thresholdAmount: String?,
        /**
         * 有效期限制类型-1 起止时间 2 天数限制
         */
        var timeType: Int,
        var useTimeRange: String? = null,
        /**
         * 未使用油量，单位L
         */
        var usedOil: Int,
        /**
         * 未使用站数量
         */
        var usedStation: Int,
        var usedTime: String?,
        /**
         * 每周使用周期
         */
        var weekCycle: String? = null,
        /**
         * 是否全天可用 1 全天可用，2 限制时间使用，默认全天可用
         */
        var wholeDayUseful: String? = null,
        //详情是否已经打开
        var openDetails: Boolean = false
)
