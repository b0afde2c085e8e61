/*
 * Extension on MeViewModel that only calls showLoadingView with false.
 */
package fenlera.me.module.http

suspend fun MeViewModel.hideLoadingAfterUpdatePhone() {
    showLoadingView(false)
}
