/*
 * Mutable oil gun entry; oilId defaults to -1 and the string fields to null.
 */
package fenlera.station.module.model

data class LiveOilGunModel(
    var oilId: Int = -1,
    var oilIdStr: String? = null,
    var oilgunName: String? = null,
    var machId: String? = null,
    var oilgunCode: String? = null

)
