/*
 * Publishes a received recommend object to ePlusStatus.
 */
package fenlera.pay.module.http

import fenlera.pay.export.router.model.PayEplusRecommendDto

class IsEPlusUserSuccess(
    private val viewModel: PayViewModel
) {
    suspend operator fun invoke(data: PayEplusRecommendDto?) {
        // A null result keeps the previous status.
        data?.let {
            viewModel.ePlusStatus.value = it
        }
    }
}
