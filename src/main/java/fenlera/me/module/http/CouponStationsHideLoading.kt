/*
 * Hides the view model's loading view by calling showLoadingView(false).
 */
package fenlera.me.module.http

class CouponStationsHideLoading(private val viewModel: MeViewModel) {
    suspend operator fun invoke() {
        viewModel.showLoadingView(false)
    }
}
