/*
 * Publishes a loaded bean by assigning it to the view model's orderWaitingPay value.
 */
package fenlera.order.module.http

import fenlera.order.module.bean.OrderWaitingPayBean

suspend fun OrderViewModel.onOrderWaitingPayLoaded(orderWaitingPayBean: OrderWaitingPayBean) {
    orderWaitingPay.value = orderWaitingPayBean
}
