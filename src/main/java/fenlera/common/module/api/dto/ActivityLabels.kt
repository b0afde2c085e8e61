/*
 * Groups a tag, a text string and an integer weight as one mutable value.
 */
package fenlera.common.module.api.dto

data class ActivityLabels(
    var tag: String,
    var text: String,
    var weight: Int
)
