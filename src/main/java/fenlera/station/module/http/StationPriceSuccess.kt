/*
 * Stores the price, even when it is null, and clears priceMsg so no earlier error message stays
 * beside it.
 */
package fenlera.station.module.http

import fenlera.station.module.model.StationPrice

internal suspend fun stationPriceSuccess(model: StationDetailModel, price: StationPrice?) {
    model.stationInfoPriceDto.price = price
    model.stationInfoPriceDto.priceMsg = null
}
