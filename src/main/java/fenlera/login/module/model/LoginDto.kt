/*
 * Login result fields; code starts at 500 and strings start empty.
 */
package fenlera.login.module.model

data class LoginDto(
    var code: Int = 500,
    var msg: String? = "",
    var userId: String = "",
    var token: String = "",//用户登录标识TOKEN
    var phone: String = ""//用户手机

)
