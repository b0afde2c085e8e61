/*
 * Handles an ePlus channel request error: replaces ePlusItemDto with an empty list, then toasts
 * the error message.
 */
package fenlera.pay.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

class EPlusPayChannelError(
    private val viewModel: PayViewModel
) {
    suspend operator fun invoke(httpError: HttpError) {
        viewModel.ePlusItemDto.value = arrayListOf()
        ToastUtils.showToast(httpError.errorMsg)
    }
}
