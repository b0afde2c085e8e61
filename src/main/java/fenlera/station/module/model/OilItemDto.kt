/*
 * Parcelable record for one oil product, by id, with string money bounds and its OilItem list.
 */
package fenlera.station.module.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parceling, which covers the nested OilItem list because OilItem is
 * Parcelable too.
 */
@Parcelize
data class OilItemDto(
    var oilId: Int, // 油品ID
    var minMoney: String? = null,
    var maxMoney: String? = null,
    var oilIdStr: String? = null,
    var oilgunDTOS: ArrayList<OilItem>? = null
): Parcelable
