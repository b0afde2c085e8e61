/*
 * Sets payChannel to the received list, even when it is null, unlike the ePlus success handler,
 * which skips null.
 */
package fenlera.pay.module.http

import fenlera.pay.module.model.PayItemDto

class PayChannelSuccess(
    private val viewModel: PayViewModel
) {
    suspend operator fun invoke(list: ArrayList<PayItemDto>?) {
        viewModel.payChannel.value = list
    }
}
