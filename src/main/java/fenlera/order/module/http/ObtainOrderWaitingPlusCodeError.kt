/*
 * Toasts the waiting-plus error message, or a fallback text carrying the code when msg is null.
 */
package fenlera.order.module.http

import fenlera.common.module.utils.ToastUtils

internal suspend fun obtainOrderWaitingPlusCodeError(code: Int, msg: String?) {
    ToastUtils.showToast(msg ?: "获取待支付订单失败 code $code ")
}
