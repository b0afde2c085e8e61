/*
 * Holds a station's id, name and address, each nullable and null by default.
 */
package fenlera.me.module.model

data class OilStatCollectDto(
    var stationId: String? = null,
    var stationName: String? = null,
    var stationAddress: String? = null
)
