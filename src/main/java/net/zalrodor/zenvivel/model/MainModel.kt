/*
 * Sends the main screen's network requests: each method merges its inputs through
 * ApiClient.buildCommonParams and enqueues an asynchronous Retrofit call whose result goes to the
 * caller's Callback. Methods that check newHome use one of two routes. When newHome is 1, they
 * send a JSON body through a NetworkManager-created ApiService to the URL that DynamicUrl returns
 * for a fixed key. Otherwise they use the inherited mApi. If mApi is null, the safe call skips the
 * request and the callback is never invoked.
 */
package net.zalrodor.zenvivel.model

import com.baidu.location.BDLocation
import com.google.gson.Gson
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.net.ApiClient
import net.zalrodor.zenvivel.net.ApiService
import net.zalrodor.zenvivel.net.DynamicUrl
import net.zalrodor.zenvivel.net.NetworkManager
import net.zalrodor.zenvivel.utils.SpUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Callback

class MainModel : SuperModel() {
    fun getData(map: HashMap<String, String>, callback: Callback<HomeStationListData>) {
        val params = ApiClient.buildCommonParams(map)
        // Gson turns the merged parameters into a JSON body tagged as UTF-8 JSON, and the same
        // recipe recurs throughout this file.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        mApi?.getStationListMercury(body)?.enqueue(callback)
    }

    fun getNewFeaturesTag(callback: Callback<FloatBannerDataBean>) {
        val hashMap: HashMap<String, String> = HashMap()
        val params = ApiClient.buildCommonParams(hashMap)
        // Only the newHome route builds a JSON body; the other route hands the merged map to
        // getOtherInterestsGuide as it is.
        if (newHome == 1) {
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
            NetworkManager.create(ApiService::class.java).postFloatBannerAlt(
                DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_EAPI_QUERYUSERLIFEGUIDE"), body
            ).enqueue(callback)
        } else {
            mApi?.getOtherInterestsGuide(params)?.enqueue(callback)
        }
    }

    fun growingSwitch(callback: Callback<GrowingBean>) {
        // No common parameters are built here: the stored session key and the current time in
        // milliseconds go to the call as separate arguments.
        val session_key = SpUtils.get(AppContext.getContext(), "session_key", "") as String

        mApi?.getCollectState(session_key, "${System.currentTimeMillis()}")?.enqueue(callback)
    }

    fun oneKeyRefueling(oilType: String, location: BDLocation, callback: Callback<OneKeyBean>) {
        val map = HashMap<String, String>()
        map["latitude"] = location.latitude.toString()
        map["longitude"] = location.longitude.toString()
        map["oilId"] = "$oilType"
        val params = ApiClient.buildCommonParams(map)
        val session_key = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        mApi?.quickFueling(body, session_key, "${System.currentTimeMillis()}")?.enqueue(callback)
    }

    fun registerPlatform(map: HashMap<String, String>, callback: Callback<CommonBean>) {
        val params = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        if (newHome == 1) {
            NetworkManager.create(ApiService::class.java).postCommonSecond(
                DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_INDEX_RECORDDEVICEINFO"), body
            ).enqueue(callback)
        } else {
            mApi?.recordDeviceInfo(params)?.enqueue(callback)
        }
    }
}
