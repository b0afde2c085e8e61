/*
 * Handles a failed create-order-and-pay request by publishing a PayCreateOrderModel with code 500
 * and the error's message to the view model.
 */
package fenlera.pay.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.pay.export.router.model.PayCreateOrderModel

class CreateOrderAndPayError(private val viewModel: PayViewModel) :
    suspend (HttpError) -> Unit{

    override suspend fun invoke(error: HttpError) {
        viewModel.payCreateOrderModel.value = PayCreateOrderModel(500,error.errorMsg)
    }
}
