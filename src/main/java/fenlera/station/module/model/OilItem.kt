package fenlera.station.module.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so any new field must be a parcelable type.
 */
@Parcelize
data class OilItem(
    // 油枪ID
    var id: Int,
    // 油枪描述
    var oilgunName: String? = null,
    var oilgunCode: String? = null,

    // aka stationId
    var fillingStationId: Long,
    // oilgunState 0关闭 1可用 2工作 3占用 4不可用
    var state: Int
): Parcelable
