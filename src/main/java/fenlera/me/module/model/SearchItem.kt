/*
 * Holds one station search result; every field has a default, and coordinates stay as strings.
 */
package fenlera.me.module.model

data class SearchItem(
    var stationId: Int = 0,
    var stationName: String? = null,
    var stationAddress: String? = null,
    var stationDistance: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
)
