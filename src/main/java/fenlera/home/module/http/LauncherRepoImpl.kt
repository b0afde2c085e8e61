/*
 * Fetches advertisements for a list of ad position ids by posting them to a fixed endpoint through
 * the shared HTTP client.
 */
package fenlera.home.module.http

import com.google.gson.reflect.TypeToken
import fenlera.advertise.export.model.AdvertiseDto
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder

class LauncherRepoImpl : LauncherRepo {
    private val REQEUST_GET_ADVERTISING = "advertising/getAdvertising"
    override suspend fun getAdvertising(adPositionIdList: List<Int>): ResponseHolder<AdvertiseDto> {
        val map = mutableMapOf<String, Any>()
        map["adPositionIdList"] = adPositionIdList
        // The anonymous TypeToken subclass keeps the generic InfoResponse<AdvertiseDto> type at
        // runtime so Gson can deserialize the body.
        return CorHttp.instance.post(
            REQEUST_GET_ADVERTISING,
            null,
            map,
            object : TypeToken<InfoResponse<AdvertiseDto>>() {}.type,
            false
        )
    }

}
