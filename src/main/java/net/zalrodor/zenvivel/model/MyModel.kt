/*
 * Sends the user page's requests for clearing the red dot, ads, station lists and saved digital
 * wallet info, each as an asynchronous Retrofit call that reports to the given Callback. Most
 * methods wrap the output of ApiClient.buildCommonParams as a Gson JSON body. The two wallet
 * methods also read the session key from SpUtils. When newHome is 1 they call a
 * NetworkManager-made ApiService at a DynamicUrl address, and otherwise they use the inherited
 * mApi, whose null value skips the call without invoking the callback.
 */
package net.zalrodor.zenvivel.model

import android.content.Context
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

/**
 * @des MyModel
 */
class MyModel : SuperModel() {
    fun cancelNewest(map: HashMap<String, String>, callback: Callback<String>) {
        val params = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        mApi?.cancelRedDot(body)?.enqueue(callback)
    }

    fun deleteArId(userId: String, callback: Callback<WalletBean>) {
        val session_key = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        if (newHome == 1) {
            // The session key, current milliseconds and userId become path segments. With
            // getRequestUrl returning U, key k, time t and id 7, the URL is U + k + "/" + t + "/"
            // + 7. No separator is inserted between U and the key.
            NetworkManager.create(ApiService::class.java).deleteWallet(
                DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_USER_DIGITA_INFO_DEL") + session_key + "/" + System.currentTimeMillis() + "/" + userId
            ).enqueue(callback)
        } else {
            mApi?.deleteDigitalInfo(session_key, "${System.currentTimeMillis()}", userId)?.enqueue(callback)
        }
    }

    fun getAdData(context: Context, callback: Callback<MyBannerBean>) {
        // The city name is read through the context passed in rather than AppContext; getEplusAd
        // builds the same single-key map for a different endpoint.
        val cityName = SpUtils.get(context, "current_city_name", "") as String
        val hashMap: HashMap<String, String> = HashMap()
        hashMap["cityName"] = cityName
        val params = ApiClient.buildCommonParams(hashMap)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        mApi?.queryAds(body)?.enqueue(callback)
    }

    fun getData(map: HashMap<String, String>, callback: Callback<HomeStationListData>) {
        val params = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        mApi?.getStationListMercury(body)?.enqueue(callback)
    }

    fun getEplusAd(context: Context, callback: Callback<EplusAdBean>) {
        val cityName = SpUtils.get(context, "current_city_name", "") as String
        val hashMap: HashMap<String, String> = HashMap()
        hashMap["cityName"] = cityName
        val params = ApiClient.buildCommonParams(hashMap)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        mApi?.queryEPlusAds(body)?.enqueue(callback)
    }

    fun saveArId(map: HashMap<String, String>, callback: Callback<WalletBean>) {
        val params = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        val session_key = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        if (newHome == 1) {
            // Unlike deleteArId, this URL ends at the timestamp segment and the wallet data
            // travels in the JSON body instead of the path.
            NetworkManager.create(ApiService::class.java).putWallet(
                DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_USER_DIGITA_INFO_ADD") + session_key + "/" + System.currentTimeMillis(),
                body
            ).enqueue(callback)
        } else {
            mApi?.updateDigitalInfo(session_key, "${System.currentTimeMillis()}", body)?.enqueue(callback)
        }
    }
}
