/*
 * Handles an ePlus user check error by setting ePlusStatus to a recommend object with badge 500,
 * then toasting the error.
 */
package fenlera.pay.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils
import fenlera.pay.export.router.model.PayEplusRecommendDto

class IsEPlusUserError(
    private val viewModel: PayViewModel
) {
    suspend operator fun invoke(httpError: HttpError) {
        viewModel.ePlusStatus.value = PayEplusRecommendDto(badge = 500)
        ToastUtils.showToast(httpError.errorMsg)
    }
}
