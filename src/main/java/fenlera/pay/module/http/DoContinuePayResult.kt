/*
 * Wraps the code and message in a new PayCreateOrderModel for the caller's callback, with no toast
 * and no change to either value.
 */
package fenlera.pay.module.http

import fenlera.pay.export.router.call.PayComponentCallback
import fenlera.pay.export.router.model.PayCreateOrderModel

class DoContinuePayResult(private val call: PayComponentCallback<PayCreateOrderModel>) :
    suspend (Int, String?) -> Unit {

    override suspend fun invoke(code: Int, msg: String?) {
        call.payCallback(PayCreateOrderModel(code, msg))
    }
}
