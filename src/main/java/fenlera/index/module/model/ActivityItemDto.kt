/*
 * Mutable holder for one activity entry, with its tag and checked state.
 */
package fenlera.index.module.model

class ActivityItemDto(
    var icon: Int = 0,
    var text: String = "",
    var tagId: Int = 0,
    var tagName: String = "",
    var check: Boolean = false,
)
