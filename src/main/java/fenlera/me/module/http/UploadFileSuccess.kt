/*
 * Handles a successful upload by publishing the returned avatar to the view model's updateAvatar
 * value, then toasting success.
 */
package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils
import fenlera.me.module.model.UserInfoDto

class UploadFileSuccess(private val viewModel: MeViewModel) {
    suspend operator fun invoke(dto: UserInfoDto?) {
        // A null dto skips the avatar update, but the success toast still shows.
        dto?.let {
            //更新头像
            viewModel.updateAvatar.value = dto.avatar
        }
        ToastUtils.showToast("文件上传成功")
    }
}
