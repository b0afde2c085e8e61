/*
 * Hides the OrderViewModel loading view by calling showLoadingView with false.
 */
package fenlera.order.module.http

suspend fun OrderViewModel.applyRefundHideLoading() {
    showLoadingView(false)
}
