/*
 * Implements LoginRepo by posting each call through CorHttp. The url is the matching name
 * constant, the parameters go in a new mutable map, and a Gson type token gives the InfoResponse
 * type of the expected DTO. Only login chooses its parameters, based on whether an access token
 * was given.
 */
package fenlera.login.module.http

import android.text.TextUtils
import com.google.gson.reflect.TypeToken
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder
import fenlera.login.module.model.LoginDto
import fenlera.login.module.model.SmsSignDto

class LoginRepoImpl : LoginRepo {
    companion object {
    /**
     * Each name is passed as url, so renaming one changes the request that is sent.
     */
    const val getNoteForLogin = "getNoteForLogin"
    const val getSmsSign = "getSmsSign"
    const val login = "login"
    const val sendSmsV2 = "sendSmsV2"
    }

    override suspend fun getNoteForLogin(phone: String): ResponseHolder<LoginDto> {
        // The anonymous TypeToken subclass keeps the generic InfoResponse<LoginDto> argument at
        // runtime, so the body can be read with its full type.
        return CorHttp.instance.post(
            url = getNoteForLogin,
            params = mutableMapOf<String, Any>().also {
                it["phone"] = phone
            },
            type = object : TypeToken<InfoResponse<LoginDto>>() {}.type
        )
    }

    override suspend fun getSmsSign(): ResponseHolder<SmsSignDto> {
        return CorHttp.instance.post(
            url = getSmsSign,
            params = mutableMapOf<String, Any>(),
            type = object : TypeToken<InfoResponse<SmsSignDto>>() {}.type
        )
    }


    //    登录
    override suspend fun login(
        accessToken: String,
        phone: String,
        smsCode: String
    ): ResponseHolder<LoginDto> {
        return CorHttp.instance.post(
            url = login,
            params = mutableMapOf<String, Any>().also {
                // A non-empty accessToken wins and sends loginType TOKEN, ignoring phone and
                // smsCode. For example, login(phone = p, smsCode = c) leaves the token empty, so
                // it sends phone p, smsCode c and loginType BY_PHONE.
                if (!TextUtils.isEmpty(accessToken)) {
                    it["accessToken"] = accessToken
                    it["loginType"] = "TOKEN"
                } else {
                    it["phone"] = phone
                    it["loginType"] = "BY_PHONE"
                    it["smsCode"] = smsCode
                }

            },
            type = object : TypeToken<InfoResponse<LoginDto>>() {}.type
        )
    }


    override suspend fun sendSmsV2(phone: String, sign: String): ResponseHolder<LoginDto> {
        return CorHttp.instance.post(
            url = sendSmsV2,
            params = mutableMapOf<String, Any>().also {
                it["phone"] = phone
                it["sign"] = sign
                // code is always sent as 0. sign comes from the LoginRepo default, an empty
                // string, when the caller leaves it out.
                it["code"] = 0
            },
            type = object : TypeToken<InfoResponse<LoginDto>>() {}.type
        )
    }

}
