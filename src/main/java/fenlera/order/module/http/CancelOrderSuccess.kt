package fenlera.order.module.http

import fenlera.common.module.utils.ToastUtils

suspend fun OrderViewModel.cancelOrderSuccess(cancelled: Boolean?) {
    // The toast shows whatever cancelled holds, including null or false, before cancelOrder is set.
    ToastUtils.showToast("取消订单成功")
    cancelOrder.value = cancelled
}
