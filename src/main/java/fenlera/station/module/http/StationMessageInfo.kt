/*
 * Stores the station info, even when it is null, and clears any earlier info error message.
 */
package fenlera.station.module.http

import fenlera.station.module.model.StationInfo

internal suspend fun stationMessageInfo(model: StationDetailModel, info: StationInfo?) {
    model.stationInfoPriceDto.info = info
    model.stationInfoPriceDto.infoMsg = null
}
