/*
 * Handles an HttpError on the view model by showing its errorMsg as a toast, with no other state
 * change.
 */
package fenlera.order.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

suspend fun OrderViewModel.onOrderWaitingPayError(error: HttpError) {
    ToastUtils.showToast(error.errorMsg)
}
