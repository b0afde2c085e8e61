/*
 * Mutable holder for one ad menu entry, with strings defaulting to empty and ints to zero.
 */
package fenlera.advertise.export.model

class AdMenuItemDto(
    var icon: Int = 0,
    var payType: Int = 0,
    var pictureUrl: String? = "",
    var adProgramName: String? = "",
    var text: String? = "",
)
