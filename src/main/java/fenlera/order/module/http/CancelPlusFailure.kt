/*
 * Toasts msg, or a fixed fallback text ending in code when null.
 */
package fenlera.order.module.http

import fenlera.common.module.utils.ToastUtils

suspend fun cancelPlusFailure(code: Int, msg: String?) {
    ToastUtils.showToast(msg ?: "取消订单失败 code $code ")
}
