/*
 * Calls the view model's showLoadingView with false to end after-sales detail loading.
 */
package fenlera.order.module.http

suspend fun OrderViewModel.hideAfterSalesDetailLoading(){
    showLoadingView(false)
}
