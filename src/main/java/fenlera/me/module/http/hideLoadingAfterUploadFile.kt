/*
 * Extension on MeViewModel that only calls showLoadingView with false.
 */
package fenlera.me.module.http

suspend fun MeViewModel.hideLoadingAfterUploadFile() {
    showLoadingView(false)
}
