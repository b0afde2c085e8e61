/*
 * Carries a required code plus optional msg and phone; msg defaults to empty.
 */
package fenlera.me.module.model

data class UpMobileDto(
    var code: Int,
    var msg: String? = "",
    var phone: String? = null
)
