/*
 * Hides the OrderViewModel loading view through showLoadingView(false).
 */
package fenlera.order.module.http

suspend fun OrderViewModel.cancelOrderHideLoading() {
    showLoadingView(false)
}
