/*
 * Stores fetched user info on the view model's infoPlusDto and clears any earlier error message.
 */
package fenlera.me.module.http

import fenlera.me.module.model.UserInfoDto

/**
 *
 * 获取用户信息成功
 *
 */
class LoginInfoEPlusInfoSuccess(private val viewModel: MeViewModel) {
    
    fun handle(dto: UserInfoDto?) {
        // A null dto leaves both info and infoMsg as they were.
        dto?.let {
            viewModel.infoPlusDto.info = it
            viewModel.infoPlusDto.infoMsg = null
        }
    }
}
