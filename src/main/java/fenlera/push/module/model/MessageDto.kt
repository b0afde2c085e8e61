/*
 * Notification extras that Gson parses from JSON; absent keys stay null.
 */
package fenlera.push.module.model

data class MessageDto(val push_type:String? = null,val type:String? = null,val url:String? = null)
