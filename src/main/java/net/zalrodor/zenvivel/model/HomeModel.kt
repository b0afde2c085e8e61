/*
 * Fetches the home screen's data: banners, alerts, splash ads, black-card ads, the station list,
 * city geocoding, version checks and the new-user guide. Each method passes the caller's map
 * through ApiClient.buildCommonParams and enqueues on mApi, so results arrive asynchronously on
 * the given callback. When mApi is null, no request is made and the callback never fires.
 */
package net.zalrodor.zenvivel.model

import com.google.gson.Gson

import net.zalrodor.zenvivel.model.updatebeans.UpdateBean
import net.zalrodor.zenvivel.net.ApiClient

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Callback

/**
 * 首页（Model）
 */
class HomeModel : SuperModel() {

    fun postBannerData(map: HashMap<String, String>, callback: Callback<HomeBannerBean>){
        mApi?.getBanners(ApiClient.instance.buildCommonParams(map))?.enqueue(callback)
    }

    fun getHomeOperation(map: HashMap<String, String>, callback: Callback<HomeBannerBean>){
        mApi?.getAlerts(ApiClient.instance.buildCommonParams(map))?.enqueue(callback)
    }

    fun getSplashAdData(map: HashMap<String, String>, callback: Callback<FloatBannerDataBean>) {
        mApi?.getAdverts(ApiClient.instance.buildCommonParams(map))?.enqueue(callback)
    }

    fun getData(map: HashMap<String, String>, callback: Callback<HomeStationListData>) {
        // The station list and new-user guide send common params as a JSON body, while the other
        // calls pass the map as parameters.
        val json = Gson().toJson(ApiClient.instance.buildCommonParams(map))
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        mApi?.getStationListMercury(requestBody)?.enqueue(callback)
    }

    /**
    黑卡广告数据
     */
    fun getBlackAdData(map:HashMap<String,String>,callback: Callback<BlackAdBean>){
        mApi?.getBlackCard(ApiClient.instance.buildCommonParams(map))?.enqueue(callback)
    }

    fun switchCity(city: String, callback: Callback<SwitchCityBean>) {
        // Only the raw city string is sent, without common params.
        mApi?.geocodeAddress(city)?.enqueue(callback)
    }

    fun checkNewVersion(map: HashMap<String, String>, callback: Callback<UpdateBean>){
        mApi?.getDownloadJob(ApiClient.instance.buildCommonParams(map) )?.enqueue(callback)
    }

    fun getNewUserState(callback: Callback<GiftInfoBean>) {
        // An empty map is used, so this request carries only the common params.
        val json = Gson().toJson(ApiClient.instance.buildCommonParams(HashMap()))
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        mApi?.getStationGuide(requestBody)?.enqueue(callback)
    }
}
