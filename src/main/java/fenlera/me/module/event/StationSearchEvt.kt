/*
 * Holds a station search event: an integer type and optional text, which defaults to null.
 */
package fenlera.me.module.event

data class StationSearchEvt(
    var type: Int,
    var text: String? = null
)
