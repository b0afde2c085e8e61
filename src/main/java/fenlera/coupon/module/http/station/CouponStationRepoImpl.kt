/*
 * Fetches coupon data tied to a station by posting the caller's map, unchanged, through the shared
 * CorHttp instance. One call returns the station's coupon list and the other its coupon count.
 * Each call's reply is parsed through a Gson TypeToken into a ResponseHolder.
 */
package fenlera.coupon.module.http.station

import com.google.gson.reflect.TypeToken
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder
import fenlera.coupon.module.model.CouponStationBean
import fenlera.coupon.module.model.CouponStationNumBean

class CouponStationRepoImpl:CouponStationRepo {
    override suspend fun obtainStationCouponList(map: Map<String, Any?>): ResponseHolder<CouponStationBean> {
        return CorHttp.instance.post(
            URL_COUPON_STATION_LIST,
            null,
            map,
            object : TypeToken<InfoResponse<CouponStationBean>>() {}.type,
            false
        )
    }

    /**
     * Same request shape as the list call; only the endpoint and the CouponStationNumBean result
     * type differ.
     */
    override suspend fun obtainStationCouponNum(map: Map<String, Any?>): ResponseHolder<CouponStationNumBean> {
        return CorHttp.instance.post(
            URL_COUPON_STATION_NUM,
            null,
            map,
            object : TypeToken<InfoResponse<CouponStationNumBean>>() {}.type,
            false
        )
    }

    companion object{
        //站内卡券列表
        private const val URL_COUPON_STATION_LIST = "homePage/getStationRelatedCoupons"
        //站内卡券数量
        private const val URL_COUPON_STATION_NUM = "homePage/getStationRelatedCouponTotal"
    }
}
