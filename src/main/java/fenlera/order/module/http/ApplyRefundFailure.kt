/*
 * Toasts msg, or a fixed fallback text with code appended when msg is null.
 */
package fenlera.order.module.http

import fenlera.common.module.utils.ToastUtils

suspend fun applyRefundFailure(code: Int, msg: String?) {
    ToastUtils.showToast(msg ?: "申请退款失败 code $code ")
}
