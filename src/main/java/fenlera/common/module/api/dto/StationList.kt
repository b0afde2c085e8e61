/*
 * One station with its name, address, hot icon, activity labels and price label.
 */
package fenlera.common.module.api.dto

data class StationList(
        var activityHotIcon: String,
        var address: String,
        var stationName: String,
        var activityLabels: List<ActivityLabels>,
        var priceLabel: PriceLabel
)
