/*
 * Shows the transport error's message as an order-list toast and changes no state.
 */
package fenlera.order.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

internal suspend fun obtainOrderListHttpError(e: HttpError) {
    ToastUtils.showToast(e.errorMsg)
}
