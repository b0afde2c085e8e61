/*
 * A selectable filter entry holding a key, a label and a checked flag. clone gives a shallow copy,
 * or builds a new one from the same three values when cloning fails.
 */
package fenlera.common.module.widgets.filter

class FilterSuspendedItemDto(var key: Int, var text: String, var check: Boolean) :
    Cloneable {
    public override fun clone(): FilterSuspendedItemDto {
        return try {
            super.clone() as? FilterSuspendedItemDto
                ?: FilterSuspendedItemDto(key, text, check)
        } catch (e: CloneNotSupportedException) {
            FilterSuspendedItemDto(key, text, check)
        }
    }
}
