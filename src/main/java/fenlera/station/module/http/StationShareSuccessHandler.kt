/*
 * Sets the code of the given share DTO to "200" and publishes it to stationShare.
 */
package fenlera.station.module.http

import fenlera.station.module.model.StationShareDto

internal class StationShareSuccessHandler(
    private val model: StationDetailModel
) {
    operator fun invoke(data: StationShareDto?) {
        // When data is null the assignment is skipped, and setValue receives null.
        data?.code = "200"
        model.stationShare.setValue(data)
    }
}
