/*
 * Publishes the code and message of a create-order-and-pay result to the view model as a new
 * PayCreateOrderModel.
 */
package fenlera.pay.module.http

import fenlera.pay.export.router.model.PayCreateOrderModel

class CreateOrderAndPayResult(private val viewModel: PayViewModel):
    suspend (Int, String?) -> Unit{

    override suspend fun invoke(code: Int, msg: String?) {
        // Kotlin's toString on a null String? yields the text "null", so a missing message arrives
        // as that word rather than as null.
        viewModel.payCreateOrderModel.value = PayCreateOrderModel(code,msg.toString())
    }
}
