/*
 * Toasts msg; a null msg falls back to fixed text plus code.
 */
package fenlera.order.module.http

import fenlera.common.module.utils.ToastUtils

suspend fun cancelOrderFailure(code: Int, msg: String?) {
    ToastUtils.showToast(msg ?: "取消订单失败 code $code ")
}
