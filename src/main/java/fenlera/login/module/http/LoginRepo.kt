/*
 * Declares the suspend network calls of the login flow, each returning a ResponseHolder. The
 * defaults on login let callers pass only a token, or only a phone and code.
 */
package fenlera.login.module.http

import fenlera.common.module.api.response.ResponseHolder
import fenlera.login.module.model.LoginDto
import fenlera.login.module.model.SmsSignDto

interface LoginRepo {
    suspend fun getNoteForLogin(phone: String): ResponseHolder<LoginDto>
    suspend fun getSmsSign(): ResponseHolder<SmsSignDto>

    //    登录
    suspend fun login(
        accessToken: String = "",
        phone: String = "",
        smsCode: String = ""
    ): ResponseHolder<LoginDto>

    suspend fun sendSmsV2(
        phone: String,
        sign: String = ""
    ): ResponseHolder<LoginDto>
}
