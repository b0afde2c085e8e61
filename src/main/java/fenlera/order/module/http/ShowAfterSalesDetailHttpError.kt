/*
 * Reports a failed after-sales detail request by passing the HttpError's errorMsg to
 * ToastUtils.showToast.
 */
package fenlera.order.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

suspend fun showAfterSalesDetailHttpError(httpError: HttpError){
    ToastUtils.showToast(httpError.errorMsg)
}
