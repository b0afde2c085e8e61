/*
 * Toasts the given message, or a fallback text carrying the numeric code when msg is null.
 */
package fenlera.order.module.http

import fenlera.common.module.utils.ToastUtils

suspend fun OrderViewModel.onOrderWaitingPayFailed(code: Int, msg: String?) {
    ToastUtils.showToast(msg ?: "获取待支付订单失败 code $code ")
}
