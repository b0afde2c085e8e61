/*
 * Matches the IndexItemAdDto fields but adds payType with no default, so every construction must
 * supply it.
 */
package fenlera.index.module.model

class MenuItemDto(
    var icon: Int = 0,
    var payType: Int,
    var text: String? = null
)
