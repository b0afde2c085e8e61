package fenlera.station.module.model

/**
 * 店铺优惠券
 */
data class StationCouponsDto (
    // -1 全部 有新券|无新券 0 无新券  1有新券
    var receiveStatus: Int = 0,

    //活动id
    var activityId: String = "",

    //卡券信息列表
    var couponInfoList: MutableList<CouponTagDto>? = null,
    )
