/*
 * Stores the given order detail in orderDetail.value, and stores null when the argument is null.
 */
package fenlera.order.module.http

import fenlera.order.module.bean.OrderDetailBean

suspend fun OrderViewModel.setOrderDetail(orderDetailBean: OrderDetailBean?){
    orderDetail.value = orderDetailBean
}
