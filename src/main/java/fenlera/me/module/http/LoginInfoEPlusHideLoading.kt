/*
 * Hides the view model's loading view for the user info request.
 */
package fenlera.me.module.http

/**
 *
 * 隐藏 loading 视图
 *
 */
class LoginInfoEPlusHideLoading(private val viewModel: MeViewModel) {
    fun handle() {
        viewModel.showLoadingView(false)
    }
}
