/*
 * Shows an order-list error toast, built from the code when msg is null.
 */
package fenlera.order.module.http

import fenlera.common.module.utils.ToastUtils

internal suspend fun obtainOrderListCodeError(code: Int, msg: String?) {
    // Code 9111 shows no toast
    if ("9111" != code.toString()) {
        ToastUtils.showToast(msg ?: "获取订单列表失败 code $code ")
    }
}
