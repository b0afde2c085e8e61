/*
 * Passes the code and message to the caller's callback as a new PayCreateOrderModel; unlike
 * CreateOrderAndPayResult, a null message stays null.
 */
package fenlera.pay.module.http

import fenlera.pay.export.router.call.PayComponentCallback
import fenlera.pay.export.router.model.PayCreateOrderModel

class DoContinuePayPlusResult(
    private val call: PayComponentCallback<PayCreateOrderModel>,
) : suspend (Int, String?) -> Unit {

    override suspend fun invoke(code: Int, msg: String?) {
        call.payCallback(PayCreateOrderModel(code, msg))
    }
}
