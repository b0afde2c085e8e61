/*
 * Hides the view model's loading view for the SMS code request.
 */
package fenlera.me.module.http

/**
 *
 * 隐藏 loading 视图
 */
class SendSmsV2HideLoading(private val viewModel: MeViewModel) {
    fun handle() {
        viewModel.showLoadingView(false)
    }
}
