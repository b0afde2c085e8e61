/*
 * Holds one file's name, URL, type, size, message and two image fields, all kept as strings.
 */
package fenlera.common.module.api.dto

data class KFileBean(
    var filename: String,
    var url: String,
    var img_b: String,
    var thumbnailUrl: String,
    var filetype: String,
    var size: String,
    var message: String
)
