/*
 * Posts the received waiting-plus bean, possibly null, to orderWaitingPlus unchanged.
 */
package fenlera.order.module.http

import fenlera.order.module.bean.OrderWaitingPayPlusBean

internal suspend fun OrderViewModel.obtainOrderWaitingPlusSuccess(t: OrderWaitingPayPlusBean?) {
    orderWaitingPlus.value = t
}
