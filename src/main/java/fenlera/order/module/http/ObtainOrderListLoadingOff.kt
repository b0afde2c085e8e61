/*
 * Hides the loading view by passing false to the view model.
 */
package fenlera.order.module.http

internal suspend fun OrderViewModel.obtainOrderListLoadingOff() {
    showLoadingView(false)
}
