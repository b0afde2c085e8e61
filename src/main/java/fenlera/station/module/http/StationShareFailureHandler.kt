/*
 * Publishes the HttpError's message to stationShare as a StationShareDto with the fixed code
 * "400".
 */
package fenlera.station.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.station.module.model.StationShareDto

internal class StationShareFailureHandler(
    private val model: StationDetailModel
) {
    operator fun invoke(e: HttpError) {
        model.stationShare.setValue(StationShareDto("400", e.errorMsg))
    }
}
