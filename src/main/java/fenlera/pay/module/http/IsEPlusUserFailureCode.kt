/*
 * Stores the failure code as the badge of a new ePlusStatus value, ignoring the message.
 */
package fenlera.pay.module.http

import fenlera.pay.export.router.model.PayEplusRecommendDto

class IsEPlusUserFailureCode(
    private val viewModel: PayViewModel
) {
    suspend operator fun invoke(code: Int, message: String?) {
        viewModel.ePlusStatus.value = PayEplusRecommendDto(badge = code)
    }
}
