/*
 * Publishes a received ePlus item list to ePlusItemDto.
 */
package fenlera.pay.module.http

import fenlera.pay.export.router.model.PayEPlusItemDto

class EPlusPayChannelSuccess(
    private val viewModel: PayViewModel
) {
    suspend operator fun invoke(list: ArrayList<PayEPlusItemDto>?) {
        // A null list leaves the previous value untouched.
        list?.let {
            viewModel.ePlusItemDto.value = it
        }
    }
}
