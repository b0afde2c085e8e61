/*
 * Holds one station entry for a multi-item list adapter, which reads itemType to pick the layout.
 * Only stationTag decides that type; stationTag2 does not.
 */
package fenlera.index.module.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class IndexItem(
    var text: String? = null,
    var stationId: Int=0,
    var stationName: String? = null,
    var stationAddress: String? = null,
    var stationDistance: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var oilPriceTag: String? = null,
    var stationTwoLevelTagName: List<String>? = null,
    var stationTag: String? = null,
    var stationTag2: Int = 1,
    var userPrice: String? = null,
    var couponTag: String? = null,
    var checkCouponTag: String? = null,
    var stationOneLevelLabel: List<OneLevelLabelDto>? = null,
) : MultiItemEntity {
    /**
     * These are the only two values that itemType returns.
     */
    companion object {
        const val station_TOP = 0
        const val station_CONTENT = 1
    }

    // Only a station tag of exactly "0" is shown as the top item
    override val itemType: Int
        get() = if (stationTag.isNullOrEmpty() || stationTag != "0") {
            // A null, empty or any other tag, such as "00" or "1", lands here.
            station_CONTENT
        } else {
            station_TOP
        }

}
