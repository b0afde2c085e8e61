/*
 * Publishes the distance check result to the model, even when it is null.
 */
package fenlera.station.module.http

import fenlera.station.module.model.DistanceCheckDto

class DistanceCheckSuccess(private val model: StationDetailModel) {
    suspend operator fun invoke(dto: DistanceCheckDto?) {
        model.distanceCheckDto.value = dto
    }
}
