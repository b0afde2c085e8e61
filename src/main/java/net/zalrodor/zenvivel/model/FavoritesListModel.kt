/*
 * Sends the favourite-station requests for the current user: a paged list fetch and a cancel call.
 * Both read the user id from AppPreferences and enqueue on mApi, so results come back
 * asynchronously through the passed Retrofit callback.
 */
package net.zalrodor.zenvivel.model

import com.google.gson.Gson

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.utils.AppPreferences

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Callback

/**
 * 收藏站点（Model）
 */
class FavoritesListModel : SuperModel() {
    fun getFavoritesList(pageIndex: Int, callback: Callback<FavoritesListBean>) {
        val map = HashMap<String, String>()
        map["pageIndex"] = "$pageIndex"
        // The page size is fixed, so a caller can treat a page shorter than 10 as the last one.
        map["pageSize"] = "10"
        map["userId"] = AppPreferences(AppContext.getContext()).getUserId().toString()
        // If mApi is null, nothing is sent and the callback is never invoked, so the screen gets
        // no success or failure.
        mApi?.getFavoriteStationList(map)?.enqueue(callback)
    }

    fun cancelCollage(stationId: String?, callback: Callback<CommonBean>) {
        val map: MutableMap<String, String> = java.util.HashMap()
        // The string template turns a null stationId into the literal text "null" rather than
        // failing.
        map["stationId"] = "$stationId"
        map["operationType"] = "0"
        map["userId"] = AppPreferences(AppContext.getContext()).getUserId().toString()
        val json = Gson().toJson(map)
        // Unlike the list fetch, which passes a map, this sends the map serialised as a JSON body.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        mApi?.updateFavoriteStationRaw(body)?.enqueue(callback)
    }
}
