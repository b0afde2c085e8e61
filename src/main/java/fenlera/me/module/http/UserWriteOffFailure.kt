/*
 * Publishes a write-off failure to writeOff as a LogoutDto that keeps the given code, using a
 * fixed text when message is null.
 */
package fenlera.me.module.http

import fenlera.me.module.model.LogoutDto

class UserWriteOffFailure(private val viewModel: MeViewModel) {
    suspend operator fun invoke(code: Int, message: String?) {
        viewModel.writeOff.value = LogoutDto(code, message ?: "注销失败")
    }
}
