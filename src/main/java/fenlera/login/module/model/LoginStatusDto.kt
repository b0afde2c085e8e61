/*
 * A status code with a message that defaults to empty.
 */
package fenlera.login.module.model

data class LoginStatusDto(var code: Int, var message: String = "")
