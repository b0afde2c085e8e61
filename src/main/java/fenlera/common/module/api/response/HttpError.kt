package fenlera.common.module.api.response

/**
 * A request that got no usable answer: errorCode is the HTTP status, or -1 for a network or
 * parse failure, or -2 when the caller's coroutine was cancelled.
 */
data class HttpError(val errorCode: Int, val errorMsg: String)
