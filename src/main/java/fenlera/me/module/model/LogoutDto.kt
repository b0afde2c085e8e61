/*
 * Holds a logout result code and message; code is read-only, while msg can be reassigned.
 */
package fenlera.me.module.model

data class LogoutDto(
    val code: Int,
    var msg: String
)
