/*
 * Posts the received order bean, possibly null, to orderList unchanged.
 */
package fenlera.order.module.http

import fenlera.order.module.bean.OrderBean

internal suspend fun OrderViewModel.obtainOrderListSuccess(t: OrderBean?) {
    orderList.value = t
}
