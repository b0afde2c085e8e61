/*
 * Gathers price strings, four integer fields and a StationList list into one mutable record.
 */
package fenlera.common.module.api.dto

data class IndexBean(
    var broadcastPrice: List<String>,
    var isNewCity: Int,
    var hasOrder: Int,
    var carType: Int,
    var hasIdentify: Int,
    var stationList: List<StationList>
)
