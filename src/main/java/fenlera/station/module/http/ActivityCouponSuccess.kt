/*
 * Publishes a non-null coupon tag list to the model's couponList, while a null list keeps the
 * previous value.
 */
package fenlera.station.module.http

import fenlera.station.module.model.CouponTagDto

internal suspend fun activityCouponSuccess(model: StationDetailModel, list: MutableList<CouponTagDto>?) {
    list?.let { model.couponList.value = it }
}
