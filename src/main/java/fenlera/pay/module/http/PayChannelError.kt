/*
 * Shows the network view on a channel request error, without reading the error.
 */
package fenlera.pay.module.http

import fenlera.common.module.api.response.HttpError

class PayChannelError(
    private val viewModel: PayViewModel
) {
    suspend operator fun invoke(httpError: HttpError) {
        viewModel.showNetworkView(true)
    }
}
