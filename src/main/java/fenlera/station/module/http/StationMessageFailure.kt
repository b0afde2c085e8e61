/*
 * Clears the station info in stationInfoPriceDto and records the failure message in its place.
 */
package fenlera.station.module.http

internal suspend fun stationMessageFailure(model: StationDetailModel, code: Int, msg: String?) {
    model.stationInfoPriceDto.info = null
    model.stationInfoPriceDto.infoMsg = msg
}
