/*
 * Publishes the code and message to stationShare, turning the integer code into its decimal text,
 * so 0 becomes "0".
 */
package fenlera.station.module.http

import fenlera.station.module.model.StationShareDto

internal class StationShareCodeHandler(
    private val model: StationDetailModel
) {
    operator fun invoke(code: Int, msg: String?) {
        model.stationShare.setValue(StationShareDto(code.toString(), msg))
    }
}
