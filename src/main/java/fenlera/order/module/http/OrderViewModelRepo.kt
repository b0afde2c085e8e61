/*
 * Singleton factory whose every invoke() builds and returns a new OrderRepoImpl.
 */
package fenlera.order.module.http

object OrderViewModelRepo : Function0<OrderRepoImpl> by {
    OrderRepoImpl()
}
