/*
 * Works like DoContinuePayError: it toasts the error message through the view model, then sends
 * the caller's callback a PayCreateOrderModel with code 500 and that message.
 */
package fenlera.pay.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.pay.export.router.call.PayComponentCallback
import fenlera.pay.export.router.model.PayCreateOrderModel

class DoContinuePayPlusError(
    private val viewModel: PayViewModel,
    private val call: PayComponentCallback<PayCreateOrderModel>
) : suspend (HttpError) -> Unit {

    override suspend fun invoke(error: HttpError) {
        viewModel.showToast(error.errorMsg)
        call.payCallback(PayCreateOrderModel(500, error.errorMsg))
    }
}
