/*
 * Clears the station info and stores the HttpError's errorMsg instead, with the same pair of
 * fields the failure handler sets.
 */
package fenlera.station.module.http

import fenlera.common.module.api.response.HttpError

internal suspend fun stationMessageHttpError(model: StationDetailModel, err: HttpError) {
    model.stationInfoPriceDto.info = null
    model.stationInfoPriceDto.infoMsg = err.errorMsg
}
