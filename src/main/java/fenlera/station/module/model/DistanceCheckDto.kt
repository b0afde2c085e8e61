package fenlera.station.module.model

/**
 * 检测用户与油站距离
 */
data class DistanceCheckDto(
    var checkStatus: String? = null,
    var checkMessage: String? = null
)
