/*
 * Hides the view model's loading indicator when the logout request completes.
 */
package fenlera.me.module.http

suspend fun MeViewModel.logOutCompletion() {
    // 关闭加载loading
    showLoadingView(false)
}
