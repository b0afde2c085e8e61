/*
 * Reports a failed after-sales list request by passing the HttpError's errorMsg to
 * ToastUtils.showToast.
 */
package fenlera.order.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

suspend fun showAfterSalesListHttpError(httpError: HttpError){
    ToastUtils.showToast(httpError.errorMsg)
}
