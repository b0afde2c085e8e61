/*
 * Carries share data, a status code, message, image URL, title, app id and share URL, all nullable
 * with null defaults.
 */
package fenlera.station.module.model

data class StationShareDto(
    var code: String? = null,
    var msg: String? = null,
    var shareImageUrl: String? = null,
    var shareTitle: String? = null,
    var appId: String?=null,
    var shareUrl: String?=null,
)
