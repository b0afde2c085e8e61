/*
 * Turns the view model's loading view off by calling showLoadingView(false).
 */
package fenlera.me.module.http

class CollectOilStationHideLoading(private val viewModel: MeViewModel) {
    suspend operator fun invoke() {
        viewModel.showLoadingView(false)
    }
}
