/*
 * Calls the view model's showLoadingView with false to end after-sales list loading.
 */
package fenlera.order.module.http

suspend fun OrderViewModel.hideAfterSalesListLoading(){
    showLoadingView(false)
}
