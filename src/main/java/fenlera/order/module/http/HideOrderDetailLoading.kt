/*
 * Calls the view model's showLoadingView with false to end order detail loading.
 */
package fenlera.order.module.http

suspend fun OrderViewModel.hideOrderDetailLoading(){
    showLoadingView(false)
}
