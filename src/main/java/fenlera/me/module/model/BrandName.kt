/*
 * Pairs a numeric brand code with its name.
 */
package fenlera.me.module.model

data class BrandName(
    val codeId: Int,
    val codeName: String
)
