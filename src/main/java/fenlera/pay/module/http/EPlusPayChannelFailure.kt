/*
 * Empties ePlusItemDto on a failed ePlus channel response and toasts the message, or fallback text
 * with the code when the message is null.
 */
package fenlera.pay.module.http

import fenlera.common.module.utils.ToastUtils

class EPlusPayChannelFailure(
    private val viewModel: PayViewModel
) {
    suspend operator fun invoke(code: Int, message: String?) {
        viewModel.ePlusItemDto.value = arrayListOf()
        ToastUtils.showToast(message ?: "获取eplus信息失败 code $code ")
    }
}
