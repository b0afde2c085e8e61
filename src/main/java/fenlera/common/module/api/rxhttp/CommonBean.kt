/*
 * Response status holder whose code and message are nullable strings, defaulting to null.
 */
package fenlera.common.module.api.rxhttp

data class CommonBean(
    var code: String? = null,
    var message: String? = null,
    var severStatus: Int = 0,
    var status: Int = 0
)
