/*
 * Pairs a nullable source string with an optional MiniProgram payload.
 */
package fenlera.pay.export.router.model

data class MiniProgramDto(var source: String? = null, var data: MiniProgram? = null)
