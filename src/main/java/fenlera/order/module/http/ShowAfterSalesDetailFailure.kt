/*
 * Toasts msg, or a fixed after-sales detail failure text followed by the code when msg is null.
 */
package fenlera.order.module.http

import fenlera.common.module.utils.ToastUtils

suspend fun showAfterSalesDetailFailure(code: Int, msg: String?){
    ToastUtils.showToast(msg ?: "获取售后订单详情失败 code $code ")
}
