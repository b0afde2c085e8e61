/*
 * Shows the error message carried by an HttpError as a toast.
 */
package fenlera.order.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

suspend fun cancelOrderError(e: HttpError) {
    ToastUtils.showToast(e.errorMsg)
}
