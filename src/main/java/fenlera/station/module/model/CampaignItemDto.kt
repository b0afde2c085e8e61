/*
 * Pairs a required text with a bg flag defaulting to false.
 */
package fenlera.station.module.model

data class CampaignItemDto(
    var text: String,
    var bg: Boolean = false,
)
