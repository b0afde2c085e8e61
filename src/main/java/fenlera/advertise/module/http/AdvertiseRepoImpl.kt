/*
 * Posts ad-position requests to "advertising/getAdvertising" through CorHttp and parses the reply
 * as InfoResponse<AdvertiseDto>. The two overloads build the same body, except that the second
 * also sends stationId.
 */
package fenlera.advertise.module.http

import com.google.gson.reflect.TypeToken
import fenlera.advertise.export.model.AdvertiseDto
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder

class AdvertiseRepoImpl : AdvertiseRepo {
    private val REQEUST_GET_ADVERTISING = "advertising/getAdvertising"
    override suspend fun getAdvertising(adPositionIdList: List<Int>): ResponseHolder<AdvertiseDto> {
        val params = linkedMapOf<String, Any>()
        params.put("adPositionIdList", adPositionIdList)
        // The anonymous TypeToken subclass keeps the generic type arguments, which a plain class
        // literal would lose, so Gson can build the AdvertiseDto inside the response.
        val type = object : TypeToken<InfoResponse<AdvertiseDto>>() {}.type
        return CorHttp.getInstance().post(REQEUST_GET_ADVERTISING, null, params, type, false)
    }

    override suspend fun getAdvertising(adPositionIdList: List<Int>, stationId: String): ResponseHolder<AdvertiseDto> {
        val params = linkedMapOf<String, Any>()
        params.put("adPositionIdList", adPositionIdList)
        params.put("stationId", stationId)
        val type = object : TypeToken<InfoResponse<AdvertiseDto>>() {}.type
        return CorHttp.getInstance().post(REQEUST_GET_ADVERTISING, null, params, type, false)
    }
}
