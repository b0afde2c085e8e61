/*
 * Sets code 200 on a successful continue-pay response and hands it to the caller's
 * PayComponentCallback; if the data is null, the callback is never called.
 */
package fenlera.pay.module.http

import fenlera.pay.export.router.call.PayComponentCallback
import fenlera.pay.export.router.model.PayCreateOrderModel

class DoContinuePayCallback(private val call: PayComponentCallback<PayCreateOrderModel>) :
    suspend (PayCreateOrderModel?) -> Unit {

    override suspend fun invoke(data: PayCreateOrderModel?) {
        data?.let {
            call.payCallback(it.apply { code = 200 })
        }
    }
}
