/*
 * Pairs user info and plus data, each with its own message; every part may be null.
 */
package fenlera.me.module.model

data class InfoPlusDto(
    var info: UserInfoDto? = null,
    var infoMsg: String? = null,
    var plus: EplusRecommendDto? = null,
    var plusMsg: String? = null,
)
