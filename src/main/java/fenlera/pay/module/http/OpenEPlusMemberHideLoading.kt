package fenlera.pay.module.http

/**
 * Hides the loading view once the open-E+ member request has finished.
 */
class OpenEPlusMemberHideLoading(private val viewModel: PayViewModel) {

    /**
     * Passes false, so this only ever hides the loading view.
     */
    suspend operator fun invoke() {
        viewModel.showLoadingView(false)
    }

}
