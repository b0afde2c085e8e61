/*
 * Mutable filter entry with an icon, a type code, sort and select flags, and text.
 */
package fenlera.index.module.model

class FilterItemDto(
    var icon: Int = 0,
    var type: Int = 0,
    var sort: Boolean = false,
    var select: Boolean = false,
    var text: String = ""
)
