/*
 * On a recommendation failure, clears plus and stores the given message, which may be null.
 */
package fenlera.me.module.http

/**
 *
 * 获取推荐信息失败
 *
 */
class LoginInfoEPlusRecommendFailure(private val viewModel: MeViewModel) {
    fun handle(code: Int, message: String?) {
        viewModel.infoPlusDto.plus = null
        viewModel.infoPlusDto.plusMsg = message
    }
}
