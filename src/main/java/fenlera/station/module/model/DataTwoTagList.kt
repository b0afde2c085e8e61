/*
 * Holds a tag's description, id and name as nullable strings.
 */
package fenlera.station.module.model

/**
 * Every field defaults to null, so it can be built empty.
 */
data class DataTwoTagList(
    var tagDescribe: String? = null,
    var tagId: String? = null,
    var tagName: String? = null
)
