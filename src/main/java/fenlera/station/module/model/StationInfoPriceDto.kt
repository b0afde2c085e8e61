package fenlera.station.module.model

/**
 * ClassName StationInfoPriceDto
 * */
data class StationInfoPriceDto(
    var info: StationInfo? = null,
    var infoMsg: String? = null,
    var price: StationPrice? = null,
    var priceMsg: String? = null
)
