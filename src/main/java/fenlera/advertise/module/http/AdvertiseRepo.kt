package fenlera.advertise.module.http

import fenlera.advertise.export.model.AdvertiseDto
import fenlera.common.module.api.response.ResponseHolder

/**
 * 广告数据接口层
 */
interface AdvertiseRepo {
    suspend fun getAdvertising(adPositionIdList: List<Int>): ResponseHolder<AdvertiseDto>

    suspend fun getAdvertising(adPositionIdList: List<Int>, stationId: String): ResponseHolder<AdvertiseDto>
}
