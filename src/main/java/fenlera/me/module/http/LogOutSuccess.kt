/*
 * Signals a completed logout by setting logoutDto to true on the view model.
 */
package fenlera.me.module.http

suspend fun MeViewModel.logOutSuccess(it: String?) {
    // 退出登录
    logoutDto.value = true
}
