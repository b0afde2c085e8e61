/*
 * Toasts a write-off success and publishes a LogoutDto with code 200 through the view model's
 * writeOff value.
 */
package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils
import fenlera.me.module.model.LogoutDto

class UserWriteOffSuccess(private val viewModel: MeViewModel) {
    suspend operator fun invoke(success: Boolean?) {
        ToastUtils.showToast("注销成功")
        // Code 200 here sets this result apart from the -100 that the error handler publishes.
        viewModel.writeOff.value = LogoutDto(200, "注销成功")
    }
}
