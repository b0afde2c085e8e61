/*
 * Stores a failed distance check on the model, with the code as text, and toasts any message.
 */
package fenlera.station.module.http

import fenlera.station.module.model.DistanceCheckDto

class DistanceCheckFailure(private val model: StationDetailModel) {
    suspend operator fun invoke(code: Int, msg: String?) {
        model.distanceCheckDto.value = DistanceCheckDto(code.toString(), msg)
        msg?.apply { model.showToast(this) }
    }
}
