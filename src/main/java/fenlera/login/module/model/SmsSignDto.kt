/*
 * SMS sign result; code starts at 500, other numbers at -1.
 */
package fenlera.login.module.model

data class SmsSignDto(
    var code: Int = 500,
    var mantissa: Int = -1,
    var algorithmFormula: Int = -1,
    var signNumber: Int = -1,
)
