/*
 * Puts an HttpError's errorMsg into the view model's collectOilStation value, replacing any
 * earlier text.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError

class CollectOilStationErrorHandler(private val viewModel: MeViewModel) {
    suspend operator fun invoke(e: HttpError) {
        viewModel.collectOilStation.value = e.errorMsg
    }
}
