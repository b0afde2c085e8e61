/*
 * Shows the transport error's message as a waiting-plus toast and changes no state.
 */
package fenlera.order.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.common.module.utils.ToastUtils

internal suspend fun obtainOrderWaitingPlusHttpError(e: HttpError) {
    ToastUtils.showToast(e.errorMsg)
}
