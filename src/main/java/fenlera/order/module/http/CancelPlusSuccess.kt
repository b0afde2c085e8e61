/*
 * Toasts a fixed success text whatever cancelled holds, then stores cancelled, even null or false,
 * in cancelPlus.value.
 */
package fenlera.order.module.http

import fenlera.common.module.utils.ToastUtils

/**
 *Description 取消订单
 *
 *
 */
suspend fun OrderViewModel.cancelPlusSuccess(cancelled: Boolean?) {
    ToastUtils.showToast("取消订单成功")
    cancelPlus.value = cancelled
}
