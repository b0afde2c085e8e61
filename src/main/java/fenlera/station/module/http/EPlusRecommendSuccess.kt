/*
 * Publishes a received recommendation to the model; a null result keeps the previous value.
 */
package fenlera.station.module.http

import fenlera.station.module.model.StationEplusRecommendDto

class EPlusRecommendSuccess(private val model: StationDetailModel) {

    suspend operator fun invoke(dto: StationEplusRecommendDto?) {
        if (dto != null) {
            model.getEPlus.value = dto
        }
    }
}
