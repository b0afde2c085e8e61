/*
 * Generic response envelope holding status fields beside a typed data payload.
 */
package net.zalrodor.zenvivel.net

data class BaseResp<T>(
    var totalCount: Int = 0,
    var success: Boolean = false,
    var code: Int = 0,
    var status: Int = 0,
    var message: String = "",
    var data: T
)
