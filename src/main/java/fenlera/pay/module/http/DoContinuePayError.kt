/*
 * Reports a failed continue-pay request in two steps: the view model shows the error message as a
 * toast, then the caller's callback receives a model with code 500 and the same message.
 */
package fenlera.pay.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.pay.export.router.call.PayComponentCallback
import fenlera.pay.export.router.model.PayCreateOrderModel

class DoContinuePayError(
    private val viewModel: PayViewModel,
    private val call: PayComponentCallback<PayCreateOrderModel>
) : suspend (HttpError) -> Unit {

    override suspend fun invoke(error: HttpError) {
        viewModel.showToast(error.errorMsg)
        call.payCallback(PayCreateOrderModel(500, error.errorMsg))
    }
}
