/*
 * Posts a two-item list, the code then msg, to orderDetailError.
 */
package fenlera.order.module.http

internal suspend fun OrderViewModel.obtainOrderDetailCodeError(code: Int, msg: String?) {
    orderDetailError.value = mutableListOf<Any?>().apply {
        add(code)
        add(msg)
    }
}
