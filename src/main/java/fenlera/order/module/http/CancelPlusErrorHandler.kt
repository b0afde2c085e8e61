/*
 * Reports a failed cancel-plus request by passing the HttpError's errorMsg to
 * ToastUtils.showToast.
 */
package fenlera.order.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

suspend fun cancelPlusOnError(httpError: HttpError){
    ToastUtils.showToast(httpError.errorMsg)
}
