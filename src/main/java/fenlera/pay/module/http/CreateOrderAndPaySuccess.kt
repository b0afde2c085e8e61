/*
 * Stamps code 200 onto a successful create-order-and-pay response and publishes it to the view
 * model; null data publishes nothing.
 */
package fenlera.pay.module.http

import fenlera.pay.export.router.model.PayCreateOrderModel

class CreateOrderAndPaySuccess(private val viewModel: PayViewModel) :
    suspend (PayCreateOrderModel?) -> Unit {

    override suspend fun invoke(data: PayCreateOrderModel?) {
        data?.let {
            // apply changes the received object itself, so that same instance is published.
            viewModel.payCreateOrderModel.value = it.apply { code = 200 }
        }
    }
}
