package fenlera.common.module.api.response

/**
 * The server's envelope: a business code (200 is success), its message and the payload.
 */
data class InfoResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val message: String? = null,
    val data: T? = null
)
