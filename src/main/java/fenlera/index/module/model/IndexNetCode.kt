/*
 * Carries a status code and message, defaulting to 200 and an empty string, although msg may still
 * be set to null.
 */
package fenlera.index.module.model

data class IndexNetCode(
    var code: Int = 200,
    var msg: String? = ""
)
