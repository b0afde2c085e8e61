/*
 * Hides the view model's loading view when invoked.
 */
package fenlera.pay.module.http

class PayChannelLoadingHidden(
    private val viewModel: PayViewModel
) {
    suspend operator fun invoke() {
        viewModel.showLoadingView(false)
    }
}
