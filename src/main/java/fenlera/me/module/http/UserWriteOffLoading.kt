/*
 * When invoked for write-off, it passes false to the view model's showLoadingView.
 */
package fenlera.me.module.http

class UserWriteOffLoading(private val viewModel: MeViewModel) {
    suspend operator fun invoke() {
        //隐藏loading
        viewModel.showLoadingView(false)
    }

}
