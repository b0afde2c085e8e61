/*
 * Mutable push-registration record; numeric fields default to zero, except the platform type,
 * which defaults to one.
 */
package fenlera.push.module.model

data class PushJPushDto(
        var id: Int = 0,

        var userId: String? = null, //用户Id

        var regId: String? = null, //注册id

        var platformType: Int = 1, //平台类型

        var osType: Int = 0,  //系统类型

        var state: Int = 0  //发送状态
)
