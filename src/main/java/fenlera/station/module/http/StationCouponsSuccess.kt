/*
 * Stores a non-null StationCouponsDto in the model's couponTagInfo, while a null dto keeps the
 * earlier value.
 */
package fenlera.station.module.http

import fenlera.station.module.model.StationCouponsDto

internal suspend fun stationCouponsSuccess(model: StationDetailModel, dto: StationCouponsDto?) {
    dto?.let { model.couponTagInfo.value = it }
}
