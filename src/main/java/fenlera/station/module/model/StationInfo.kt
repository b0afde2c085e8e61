/*
 * Holds one station's identity, coordinates, address, distance, supplier and fuel price list, all
 * as mutable fields.
 */
package fenlera.station.module.model

import java.util.ArrayList

/**
 * Every field has a default, so StationInfo() can be built with no arguments and filled in
 * afterwards.
 */
data class StationInfo(
    var stationId: String? = null,
    var stationName: String? = null,
    var longitude: String? = null,
    var latitude: String? = null,
    var stationAddress: String? = null,
    var stationDistance: String? = null,
    var supplierId: String? = null,
    var supplierName: String? = null,
    var isCollected: Int = 0,
    var oilGunOilS: ArrayList<OilItemDto>? = null,// 油价信息
)
