/*
 * Shows the HttpError's message as a toast, then stores that message in distanceCheckDto with the
 * fixed code "400".
 */
package fenlera.station.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.station.module.model.DistanceCheckDto

internal class OrderDistanceCheckFailureHandler(
    private val model: StationDetailModel,
) {
    operator fun invoke(e: HttpError) {
        model.showToast(e.errorMsg)
        model.distanceCheckDto.value = DistanceCheckDto("400", e.errorMsg)
    }
}
