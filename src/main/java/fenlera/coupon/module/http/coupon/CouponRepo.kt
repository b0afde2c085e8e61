/*
 * Declares the coupon module's suspending data calls: a coupon list and a coupon exchange built
 * from a caller-supplied map, and an oil price trial built from typed fields, each returned in a
 * ResponseHolder.
 */
package fenlera.coupon.module.http.coupon

import fenlera.common.module.api.response.ResponseHolder
import fenlera.coupon.module.model.CouponBean
import fenlera.coupon.module.model.CouponOilPriceTrialDto

interface CouponRepo {

    suspend fun obtainCouponList(map: Map<String, Any?>): ResponseHolder<CouponBean>

    suspend fun exchangeCoupon(map: Map<String, Any?>): ResponseHolder<Boolean>

    /**
     * Overrides cannot redeclare these defaults, so they apply to every call; only buyFixed has
     * none.
     */
    suspend fun oilPriceTrial(
        addr: String? = null,
        oilNo: Int = 1,
        oilPrice: String? = null,
        couponsId: String? = null,
        merchantProductId: String? = null,
        payModeId: String? = null,
        buyFixed: Int,
        activityType: String? = null
    ): ResponseHolder<CouponOilPriceTrialDto>

}
