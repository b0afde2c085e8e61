/*
 * Keeps a batch string and a grayFlag boolean, both nullable, so either may be absent.
 */
package fenlera.common.module.api.dto

data class ModelData(
    val batch: String?,
    val grayFlag: Boolean?
)
