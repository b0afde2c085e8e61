/*
 * Reports an order-detail transport failure in the same code-then-message shape as the code-error
 * path, showing the network view first when offline.
 */
package fenlera.order.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.lication.ApplicationProvider
import fenlera.common.module.utils.NetworkUtils

internal suspend fun OrderViewModel.obtainOrderDetailHttpError(e: HttpError) {
    if (!NetworkUtils.isConnected(ApplicationProvider.appContext)) {
        showNetworkView(true)
    }
    orderDetailError.value = mutableListOf<Any?>().apply {
        // The code is fixed at 500, so the HttpError's own message is the only detail passed on.
        add(500)
        add(e.errorMsg)
    }
}
