/*
 * Runs a paged station search by name through the shared CorHttp instance with GET and parses the
 * result into SearchItemDto.
 */
package fenlera.me.module.http

import com.google.gson.reflect.TypeToken
import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder
import fenlera.me.module.model.SearchItemDto

class MeSearchRepoImpl: MeSearchRepo {

    private val REQEUST_GET_USER_HOME_PAGE = "homePage/getStationByName"
    override suspend fun getStationByName(
        currentPage: Int,
        stationName: String,
    ): ResponseHolder<SearchItemDto> {
        // The map is inferred as String-to-String, so currentPage is stringified and pageSize is
        // fixed at "10".
        val map = mutableMapOf("currentPage" to currentPage.toString(), "pageSize" to "10")
            map["stationName"] = stationName
        return CorHttp.instance.get(REQEUST_GET_USER_HOME_PAGE,
            params = map,
            type = (object : TypeToken<InfoResponse<SearchItemDto>>() {}).type)
    }
}
