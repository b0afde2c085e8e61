/*
 * Selectable label entry: icon and labelId default to 0, labelName to empty, and check starts
 * false.
 */
package fenlera.index.module.model

class OneLevelLabelDto(
    var icon: Int = 0,
    var labelId: Int = 0,
    var labelName: String = "",
    var check: Boolean = false
)
