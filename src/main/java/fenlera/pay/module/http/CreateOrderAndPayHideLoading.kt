/*
 * Turns off the view model's loading view by calling showLoadingView with false.
 */
package fenlera.pay.module.http

class CreateOrderAndPayHideLoading(private val viewModel: PayViewModel): suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.showLoadingView(false)
    }
}
