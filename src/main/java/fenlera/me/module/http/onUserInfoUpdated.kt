/*
 * Assigns the given dto to loginInfoDto's value, so a null dto clears it.
 */
package fenlera.me.module.http

import fenlera.me.module.model.UserInfoDto

suspend fun MeViewModel.onUserInfoUpdated(dto: UserInfoDto?) {
    loginInfoDto.value = dto
}
