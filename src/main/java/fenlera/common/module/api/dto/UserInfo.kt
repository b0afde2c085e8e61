/*
 * Immutable user name and password pair; either one is null when it is omitted.
 */
package fenlera.common.module.api.dto

data class UserInfo(val userName: String? = null, val password: String? = null)
