/*
 * Hides the collect-list loading view by calling showLoadingView with false.
 */
package fenlera.me.module.http

fun MeViewModel.hideOilStatCollectLoading() {
    showLoadingView(false)
}
