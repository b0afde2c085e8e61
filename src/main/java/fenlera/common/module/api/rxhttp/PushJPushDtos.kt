/*
 * Push registration record tying a user id to a device id; platformType defaults to 1, others to
 * zero or null.
 */
package fenlera.common.module.api.rxhttp

data class PushJPushDtos (
        var id: Int = 0,
        var userId: String? = null,   //用户id
        var regId: String? = null,    //设备id
        var platformType: Int = 1,
        var osType: Int = 0,
        var state: Int = 0
)
