/*
 * Result holding a fixed integer code and an optional, mutable message that defaults to null.
 */
package fenlera.common.module.api.dto

data class TokenModel(val code: Int, var message: String? = null)
