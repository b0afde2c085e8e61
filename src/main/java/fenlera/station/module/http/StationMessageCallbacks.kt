package fenlera.station.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.station.module.model.StationInfo
import fenlera.station.module.model.StationPrice

/**
 * The handlers StationMessageLoader chains on the basic-message and price requests.
 */
internal fun stationBasicCompletion(model: StationDetailModel): suspend () -> Unit =
    { stationMessageHideLoading(model) }

internal fun stationBasicSuccess(model: StationDetailModel): suspend (StationInfo) -> Unit =
    { info -> stationMessageInfo(model, info) }

internal fun stationBasicFailure(model: StationDetailModel): suspend (Int, String?) -> Unit =
    { code, msg -> stationMessageFailure(model, code, msg) }

internal fun stationBasicCatch(model: StationDetailModel): suspend (HttpError) -> Unit =
    { err -> stationMessageHttpError(model, err) }

internal fun priceCompletion(model: StationDetailModel): suspend () -> Unit =
    { stationPriceHideLoading(model) }

internal fun priceSuccess(model: StationDetailModel): suspend (StationPrice) -> Unit =
    { price -> stationPriceSuccess(model, price) }
