/*
 * Implements the coupon calls by posting each one through the shared CorHttp instance to a
 * relative endpoint path. The list and exchange calls pass the caller's map on unchanged. The oil
 * price trial builds its map from whichever arguments are present.
 */
package fenlera.coupon.module.http.coupon

import com.google.gson.reflect.TypeToken
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder
import fenlera.coupon.module.model.CouponBean
import fenlera.coupon.module.model.CouponOilPriceTrialDto

class CouponRepoImpl : CouponRepo {

    override suspend fun obtainCouponList(map: Map<String, Any?>): ResponseHolder<CouponBean> {
        // The anonymous TypeToken subclass keeps the generic InfoResponse<CouponBean> type at
        // runtime, which erasure would otherwise drop before Gson parses the reply.
        return CorHttp.instance.post(
            URL_COUPON_LIST,
            null,
            map,
            object : TypeToken<InfoResponse<CouponBean>>() {}.type,
            false
        )
    }

    override suspend fun exchangeCoupon(map: Map<String, Any?>): ResponseHolder<Boolean> {
        return CorHttp.instance.post(
            URL_COUPON_EXCHANGE,
            null,
            map,
            object : TypeToken<InfoResponse<Boolean>>() {}.type,
            false
        )
    }

    override suspend fun oilPriceTrial(
        addr: String?,
        oilNo: Int,
        oilPrice: String?,
        couponsId: String?,
        merchantProductId: String?,
        payModeId: String?,
        buyFixed: Int,
        activityType: String?
    ): ResponseHolder<CouponOilPriceTrialDto> {
        // Keys are added only for present values, so omitted arguments are left out of the request
        // rather than sent as null.
        val map = mutableMapOf<String, Any?>()
        // The addr argument is sent under the stationId key.
        addr?.run { map["stationId"] = this }
        addr?.run { map["stationId"] = this }
        // oilTypeId is always sent; callers relying on the interface default send 1.
        map["oilTypeId"] = oilNo
        oilPrice?.run { map["oilPrice"] = this }
        // "0" means no coupon selected
        if (!couponsId.isNullOrEmpty() && couponsId != "0") {
            // For example, couponsId "512" is sent, while null, "" or "0" leave the key out.
            map["couponsId"] = couponsId.toString()
        }

        merchantProductId?.run { map["merchantProductId"] = this }
        payModeId?.run { map["payModeId"] = this }
        activityType?.run { map["activityType"] = this }
        return CorHttp.instance.post(
            REQEUST_OIL_PRICE_TRIAL,
            null,
            map,
            object : TypeToken<InfoResponse<CouponOilPriceTrialDto>>() {}.type,
            false
        )
    }

    companion object{
        //领取优惠券
        private const val URL_COUPON_EXCHANGE = "myHome/couponsExchange"
        //优惠券列表
        private const val URL_COUPON_LIST = "myHome/getUserCoupons"
        /**
         * 油品加注试算
         */
        private val REQEUST_OIL_PRICE_TRIAL = "homePage/oilPriceTrial"

    }
}
