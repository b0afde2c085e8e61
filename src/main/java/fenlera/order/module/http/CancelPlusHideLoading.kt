/*
 * Turns off the OrderViewModel loading view with showLoadingView(false).
 */
package fenlera.order.module.http

suspend fun OrderViewModel.cancelPlusHideLoading() {
    showLoadingView(false)
}
