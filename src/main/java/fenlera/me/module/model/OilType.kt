/*
 * Pairs an integer code with its name; both are read-only and must be given.
 */
package fenlera.me.module.model

data class OilType(
    val codeId: Int,
    val codeName: String
)
