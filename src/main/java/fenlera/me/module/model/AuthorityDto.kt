/*
 * Holds one permission with optional title and content, an on/off flag that defaults to false, and
 * two label strings with preset text.
 */
package fenlera.me.module.model

class AuthorityDto (
    var permission: String,
    var title: String? =null,
    var content: String? =null,
    var onOff: Boolean = false,//true 是否开启
    var on: String = "已开启",
    var off: String = "去设置"
)
