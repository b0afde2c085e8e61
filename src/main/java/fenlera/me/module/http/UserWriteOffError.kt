/*
 * Turns a write-off HttpError into a LogoutDto with code -100 and its errorMsg, and publishes it
 * through the view model's writeOff value.
 */
package fenlera.me.module.http

import fenlera.common.module.api.response.HttpError
import fenlera.me.module.model.LogoutDto

class UserWriteOffError(private val viewModel: MeViewModel) {
    suspend operator fun invoke(e: HttpError) {
        viewModel.writeOff.value = LogoutDto(-100, e.errorMsg)
    }
}
