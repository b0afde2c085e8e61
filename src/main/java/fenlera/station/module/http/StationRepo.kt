package fenlera.station.module.http

import fenlera.common.module.api.response.ResponseHolder
import fenlera.station.module.model.CouponTagDto
import fenlera.station.module.model.DistanceCheckDto
import fenlera.station.module.model.StationCouponsDto
import fenlera.station.module.model.StationEplusRecommendDto
import fenlera.station.module.model.StationInfo
import fenlera.station.module.model.StationPrice
import fenlera.station.module.model.StationShareDto

/**
 * 油站详情接口
 */
interface StationRepo {

    suspend fun orderDistanceCheck(stationId: String): ResponseHolder<DistanceCheckDto>

    suspend fun getStationBasicMessage(stationId: String): ResponseHolder<StationInfo>

    suspend fun getStationPriceMessage(stationId: String, oilId: String): ResponseHolder<StationPrice>

    suspend fun stationShare(): ResponseHolder<StationShareDto>

    suspend fun isEPlusUser(): ResponseHolder<StationEplusRecommendDto>

    suspend fun getStationCoupons(stationId: String): ResponseHolder<StationCouponsDto>

    suspend fun getActivityCoupon(stationId: String, activityId: String): ResponseHolder<List<CouponTagDto>>

    suspend fun receiveCoupons(stationId: String, activityId: String): ResponseHolder<List<CouponTagDto>>
}
