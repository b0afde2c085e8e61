/*
 * Works like DoContinuePayCallback: it sets code 200 on the received model and passes it to the
 * caller's callback, and null data leaves the callback uncalled.
 */
package fenlera.pay.module.http

import fenlera.pay.export.router.call.PayComponentCallback
import fenlera.pay.export.router.model.PayCreateOrderModel

class DoContinuePayPlusCallback(private val call: PayComponentCallback<PayCreateOrderModel>) :
    suspend (PayCreateOrderModel?) -> Unit {

    override suspend fun invoke(data: PayCreateOrderModel?) {
        data?.let {
            call.payCallback(
                it.apply { code = 200 }
            )
        }
    }
}
