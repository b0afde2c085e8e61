/*
 * Toasts the message, or fixed text with the code if it is null, and holds no view model.
 */
package fenlera.pay.module.http

import fenlera.common.module.utils.ToastUtils

class PayChannelFailure{
    suspend operator fun invoke(code: Int, message: String?) {
        ToastUtils.showToast(message ?: "获取支付方式失败 code $code ")
    }
}
