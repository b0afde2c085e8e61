/*
 * Wraps the station module's HTTP calls behind the StationRepo interface. Each suspend method
 * packs its arguments into a string-keyed map, picks a fixed endpoint path, and calls post or get
 * on the shared CorHttp instance. It passes a Gson type describing InfoResponse of the expected
 * DTO, so the parsed body comes back wrapped in a ResponseHolder. The methods share no mutable
 * state and need no call order, but callers must be inside a coroutine.
 */
package fenlera.station.module.http

import com.google.gson.reflect.TypeToken
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder
import fenlera.station.module.model.CouponTagDto
import fenlera.station.module.model.DistanceCheckDto
import fenlera.station.module.model.StationCouponsDto
import fenlera.station.module.model.StationEplusRecommendDto
import fenlera.station.module.model.StationInfo
import fenlera.station.module.model.StationPrice
import fenlera.station.module.model.StationShareDto

/**
 * The only state is the fixed endpoint strings below. Every request goes through
 * CorHttp.getInstance(), so this class creates no client of its own.
 */
class StationRepoImpl : StationRepo {

    /**
     * Endpoint paths, passed unchanged as the first argument to CorHttp. Methods using homePage
     * paths send POST.
     */
    private val REQEUST_ORDER_DISTANCE_CHECK = "homePage/orderDistanceCheck"
    private val REQEUST_STATION_MESSAGE = "homePage/getStaionMessage"
    private val REQEUST_STATION_BASIC_MESSAGE = "homePage/getStationBasicMessage"
    private val REQEUST_STATION_PRICE_MESSAGE = "homePage/getStationPriceMessage"
    private val REQEUST_STATION_CONFIG_SHARE = "config/stationShare"
    private val REQEUST_EPLUS_IS_EPLUS_USER = "eplus/isEplusUser"

    //优惠券
    private val REQEUST_AVAILABLE_ACTIVITY = "stationActivity/getAvailableActivity"
    private val REQEUST_ACTIVITY_COUPON = "stationActivity/getActivityCoupon"
    private val REQEUST_ACTIVITY_COUPON_RECEIVE = "stationActivity/receive"




    /**
     * Sends stationId as the single POST parameter and expects a DistanceCheckDto payload.
     */
    override suspend fun orderDistanceCheck(stationId: String): ResponseHolder<DistanceCheckDto> {
        val params = mutableMapOf("stationId" to stationId)
        return CorHttp.getInstance().post(
            REQEUST_ORDER_DISTANCE_CHECK,
            null,
            params,
            object : TypeToken<InfoResponse<DistanceCheckDto>>() {}.type
        )
    }

    override suspend fun getStationBasicMessage(stationId: String): ResponseHolder<StationInfo> {
        val params = mutableMapOf<String, String>().apply {
            this["stationId"] = stationId
        }
        return CorHttp.getInstance().post(
            REQEUST_STATION_BASIC_MESSAGE,
            null,
            params,
            object : TypeToken<InfoResponse<StationInfo>>() {}.type
        )
    }

    /**
     * Both ids are required and go out together in one POST, with keys oilId and stationId.
     */
    override suspend fun getStationPriceMessage(
        stationId: String,
        oilId: String
    ): ResponseHolder<StationPrice> {
        val params = mutableMapOf<String, String>().apply {
            this["oilId"] = oilId
            this["stationId"] = stationId
        }
        return CorHttp.getInstance().post(
            REQEUST_STATION_PRICE_MESSAGE,
            null,
            params,
            object : TypeToken<InfoResponse<StationPrice>>() {}.type
        )
    }

    /**
     * GET with an empty mutable map, so no parameters are added to the request.
     */
    override suspend fun stationShare(): ResponseHolder<StationShareDto> {
        val params = mutableMapOf<String, String>()
        return CorHttp.getInstance().get(
            REQEUST_STATION_CONFIG_SHARE,
            null,
            params,
            object : TypeToken<InfoResponse<StationShareDto>>() {}.type
        )
    }

    /**
     * Same no-parameter GET pattern, but uses an immutable emptyMap instead.
     */
    override suspend fun isEPlusUser(): ResponseHolder<StationEplusRecommendDto> {
        return CorHttp.getInstance().get(
            REQEUST_EPLUS_IS_EPLUS_USER,
            null,
            emptyMap<String, String>(),
            object : TypeToken<InfoResponse<StationEplusRecommendDto>>() {}.type
        )
    }

    /**
     * Uses GET with stationId, unlike the other stationActivity calls, which use POST.
     */
    override suspend fun getStationCoupons(stationId: String): ResponseHolder<StationCouponsDto> {
        val params = mutableMapOf<String, String>().apply {
            this["stationId"] = stationId
        }
        return CorHttp.getInstance().get(
            REQEUST_AVAILABLE_ACTIVITY,
            null,
            params,
            object : TypeToken<InfoResponse<StationCouponsDto>>() {}.type
        )
    }

    /**
     * The payload is a list, so the TypeToken nests List<CouponTagDto> inside InfoResponse.
     */
    override suspend fun getActivityCoupon(stationId: String, activityId: String): ResponseHolder<List<CouponTagDto>> {
        val params = mutableMapOf<String, String>().apply {
            this["stationId"] = stationId
            this["activityId"] = activityId
        }
        // Writes the parameter map to standard output before each request.
        println("getActivityCoupon post $params")
        return CorHttp.getInstance().post(
            REQEUST_ACTIVITY_COUPON,
            null,
            params,
            object : TypeToken<InfoResponse<List<CouponTagDto>>>() {}.type
        )
    }

    /**
     * Same parameters and response type as getActivityCoupon, but sent to the receive endpoint.
     */
    override suspend fun receiveCoupons(stationId: String, activityId: String): ResponseHolder<List<CouponTagDto>> {
        val params = mutableMapOf<String, String>().apply {
            this["stationId"] = stationId
            this["activityId"] = activityId
        }
        println("getActivityCoupon post $params")
        return CorHttp.getInstance().post(
            REQEUST_ACTIVITY_COUPON_RECEIVE,
            null,
            params,
            object : TypeToken<InfoResponse<List<CouponTagDto>>>() {}.type
        )
    }

}
