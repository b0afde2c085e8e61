/*
 * Immutable pair of an integer code and a name, where equality and hashing compare both fields.
 */
package fenlera.index.module.model

data class OilType(
    val codeId: Int,
    val codeName: String
)
