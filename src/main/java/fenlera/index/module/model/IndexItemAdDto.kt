/*
 * Holds an integer icon value and optional text, both mutable with defaults, so it can be built
 * with no arguments.
 */
package fenlera.index.module.model

class IndexItemAdDto(
    var icon: Int = 0,
    var text: String? = null
)
