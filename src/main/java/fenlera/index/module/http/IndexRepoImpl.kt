/*
 * Implements IndexRepo by putting each call's arguments into a parameter map and sending it
 * through the shared CorHttp instance. Advertising, common codes and the station page go as POST;
 * activity tags and version info go as GET. Each call passes a Gson TypeToken of InfoResponse<T>
 * so the reply can be parsed into the matching DTO before it returns as a ResponseHolder.
 */
package fenlera.index.module.http

import fenlera.advertise.export.model.AdvertiseDto
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder
import fenlera.index.module.model.ActivityItemDto
import fenlera.index.module.model.CodeMapsDto
import fenlera.index.module.model.IndexItemDto
import fenlera.index.module.model.VersionUpgradeDto

import com.google.gson.reflect.TypeToken

class IndexRepoImpl : IndexRepo {
    /**
     * Relative endpoint paths passed as url to CorHttp.
     */
    private val REQEUST_GET_COMMCODE = "commParamCode/getCommCode"

    private val REQEUST_GET_ONELEVEL_ACTIVITY_TAG =
        "homePage/getOneLevelActivityTag"

    private val REQEUST_GET_VERSION_INFO = "getVersionInfo"
    private val REQEUST_GET_ADVERTISING = "advertising/getAdvertising"
    private val REQEUST_STATION_HOME_PAGE = "homePage/getStationHomePage"       //分页获取油站列表信息
    override suspend fun getAdvertising(
        adPositionIdList: MutableList<Int>
    ): ResponseHolder<AdvertiseDto> {

        val parameter = mutableMapOf<String, Any?>()
        parameter["adPositionIdList"] = adPositionIdList
        // The anonymous TypeToken subclass keeps the generic argument at runtime, so Gson can
        // build InfoResponse<AdvertiseDto> rather than a raw type.
        return CorHttp.instance.post(
            url = REQEUST_GET_ADVERTISING,
            params = parameter,
            type = object : TypeToken<InfoResponse<AdvertiseDto>>() {}.type
        )

    }

    override suspend fun getCommCode(codeKeyList: List<String>): ResponseHolder<CodeMapsDto> {
        val parameter = mutableMapOf<String, Any?>()
        parameter["codeKeyList"] = codeKeyList
        return CorHttp.instance.post(
            url = REQEUST_GET_COMMCODE,
            params = parameter,
            type = object : TypeToken<InfoResponse<CodeMapsDto>>() {}.type
        )


    }

    override suspend fun getOneLevelActivityTag(): ResponseHolder<MutableList<ActivityItemDto>> {
        val parameter = mutableMapOf<String, Any?>()
        // No parameters are sent; the map stays empty.
        return CorHttp.instance.get(
            url = REQEUST_GET_ONELEVEL_ACTIVITY_TAG,
            params = parameter,
            type = object : TypeToken<InfoResponse<MutableList<ActivityItemDto>>>() {}.type
        )


    }

    override suspend fun getStationHomePage(
        activityType: Int,
        oilId: Int,
        orderingRule: Int,
        stationBrandList: List<Int>,
        currentPage: Int
    ): ResponseHolder<IndexItemDto> {
        val parameter = mutableMapOf<String, Any?>()
        parameter["orderingRule"] = orderingRule
        parameter["oilId"] = oilId
        // The page number and the fixed page size of 10 go as strings, while the other numbers go
        // as Int.
        parameter["currentPage"] = "$currentPage"
        parameter["pageSize"] = "10"
        // Optional filters are added only when set, so activityType 3 with no brands sends five
        // keys, and the default -1 sends four.
        if (activityType > 0) {
            parameter["activityType"] = activityType
        }
        if (stationBrandList.size > 0) parameter["stationBrandList"] = stationBrandList

        return CorHttp.instance.post(
            url = REQEUST_STATION_HOME_PAGE,
            params = parameter,
            type = object : TypeToken<InfoResponse<IndexItemDto>>() {}.type
        )

    }

    override suspend fun getVersionInfo(revisionId: String): ResponseHolder<VersionUpgradeDto> {
        val parameter = mutableMapOf<String, Any?>()
        parameter["revisionId"] = revisionId
        return CorHttp.instance.get(
            url = REQEUST_GET_VERSION_INFO,
            params = parameter,
            type = object : TypeToken<InfoResponse<VersionUpgradeDto>>() {}.type
        )

    }


}
