/*
 * One station entry in which every field, including coordinates and price, is a nullable String
 * that defaults to null.
 */
package fenlera.me.module.model

data class CollectItem(
    var stationId: String?=null,
    var stationName: String?=null,
    var stationAddress: String?=null,
    var stationDistance: String?=null,
    var userPrice: String? = null,
    var latitude: String? = null,
    var longitude: String? = null
)
