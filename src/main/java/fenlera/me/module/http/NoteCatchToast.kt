/*
 * Shows the errorMsg of a caught HttpError as a toast.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

fun noteCatchToast(it: HttpError) {
    ToastUtils.showToast(it.errorMsg)
}
