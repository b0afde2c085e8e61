/*
 * Data holder for a push registration record of user, registration id, platform, system type and
 * state, each with a default.
 */
package fenlera.home.module.model

data class PushJPushDto(
    var id :Int= 0,

    /**
     * 用户ID
     */
    var userId : String? = null,

    /**
     * 推送注册ID
     */
    var regId : String? = null,

    /**
     * 平台类型
     */
    var platformType : Int = 1,


    /**
     * 系统类型
     */
    var osType : Int = 0,


    /**
     * 状态
     */
    var state : Int = 0,
)
