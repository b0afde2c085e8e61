/*
 * Sends the home-screen requests (station lists, oil-gold account, alerts, banners, adverts, jump
 * type, update check, city switch, entry dialog) and hands each response to the caller's Retrofit
 * Callback without storing anything. Every method picks one of two paths from getNewHome(), which
 * is inherited from SuperModel. When it returns 1, a new scalars ApiService is created for that
 * call and the request goes to a URL that DynamicUrl resolves from a string key. Any other value
 * uses the inherited mApi and its fixed endpoint. Most methods first pass the caller's map through
 * ApiClient.buildCommonParams and send the result, either as a Gson JSON body or as the map
 * itself.
 */
package net.zalrodor.zenvivel.model

import com.google.gson.Gson
import net.zalrodor.zenvivel.model.updatebeans.UpdateBean
import net.zalrodor.zenvivel.net.ApiClient
import net.zalrodor.zenvivel.net.ApiService
import net.zalrodor.zenvivel.net.DynamicUrl
import net.zalrodor.zenvivel.net.RetrofitClient
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Callback

/**
 * Adds no fields; it relies on SuperModel's constructor to create mApi before any method here
 * runs.
 */
class StationListModel : SuperModel() {
    /**
     * 获取油站列表
     */
    fun getData(map: HashMap<String, String>, callback: Callback<NewStationListBean>) {
        // The map returned by buildCommonParams, not the caller's raw map, is what both paths
        // send.
        val commonParams = ApiClient.buildCommonParams(map)
        // The body is built before the branch because both paths post the same UTF-8 JSON body.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(commonParams))
        // getNewHome() reads preferences on every call, so a changed switch applies to the next
        // request without rebuilding the model.
        if (getNewHome() == 1) {
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            val newStationList = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_INDEX_QUERYSTATIONLIST")
            apiService.postNewStationList(newStationList, requestBody).enqueue(callback)
        } else {
            // mApi is nullable; if it is null, the safe call skips the request and the callback is
            // never invoked.
            mApi?.getStationListVenus(requestBody)?.enqueue(callback)
        }
    }

    /**
     * 获取油站列表
     */
    fun getDataMore(map: HashMap<String, String>, callback: Callback<NewStationListBean>) {
        // Same flow as getData; only the DynamicUrl key and the old-path endpoint differ.
        val commonParams = ApiClient.buildCommonParams(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(commonParams))
        if (getNewHome() == 1) {
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            val newStationListSecond = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_INDEX_QUERYSTATIONLIST2")
            apiService.postNewStationListSecond(newStationListSecond, requestBody).enqueue(callback)
        } else {
            mApi?.getStationListVenusV2(requestBody)?.enqueue(callback)
        }
    }

    /**
     * 获取油金账户信息
     */
    fun getOilgoldData(callback: Callback<OilGoldBean>) {
        // An empty map means the body carries only what buildCommonParams supplies.
        val commonParams = ApiClient.buildCommonParams(hashMapOf())
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(commonParams))
        if (getNewHome() == 1) {
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            val newOilGold = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_ACCOUNT_QUERYINDEXOILGOLDACCOUNTINFO")
            apiService.postOilGold(newOilGold, requestBody).enqueue(callback)
        } else {
            mApi?.getOilGoldAccountInfo(requestBody)?.enqueue(callback)
        }
    }

    /**
     * 获取用户大礼包提示
     */
    fun getHomeOperation(map: HashMap<String, String>, callback: Callback<HomeBannerBean>) {
        val commonParams = ApiClient.buildCommonParams(map)
        if (getNewHome() == 1) {
            // The JSON body is created only on this branch because the old endpoint getAlerts
            // takes the params map directly.
            val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(commonParams))
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            val newOilGold = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_INDEX_GETINDEXALERTS")
            apiService.postHomeBannerSecond(newOilGold, requestBody).enqueue(callback)
        } else {
            mApi?.getAlerts(commonParams)?.enqueue(callback)
        }
    }

    /**
     * Fetches a HomeWebViewBean with the same split as getHomeOperation: a JSON body to the
     * APP_INDEX_SADLINK URL, or the raw params map to getSeckillAdLink.
     */
    fun getHomeWebView(map: HashMap<String, String>, callback: Callback<HomeWebViewBean>) {
        val commonParams = ApiClient.buildCommonParams(map)
        if (getNewHome() == 1) {
            val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(commonParams))
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            val newOilgoldWeb = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_INDEX_SADLINK")
            apiService.postHomeWebView(newOilgoldWeb, requestBody).enqueue(callback)
        } else {
            mApi?.getSeckillAdLink(commonParams)?.enqueue(callback)
        }
    }

    /**
     * 获取detai跳转方式
     */
    fun getJumpType(map: HashMap<String, String>, callback: Callback<DetailJumpBean>) {
        // Unlike its neighbours, this skips buildCommonParams, so the caller's map is sent exactly
        // as given on both paths.
        if (getNewHome() == 1) {
            val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            val newJumpType = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_ACTIVITY_HASXYACTIVITY")
            apiService.postDetailJump(newJumpType, requestBody).enqueue(callback)
        } else {
            mApi?.getActivityStatus(map)?.enqueue(callback)
        }
    }

    /**
     * 获取广告大礼包提示
     */
    fun getSplashAdData(map: HashMap<String, String>, callback: Callback<FloatBannerDataBean>) {
        val commonParams = ApiClient.buildCommonParams(map)
        if (getNewHome() == 1) {
            val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(commonParams))
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            val newFloat = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_INDEX_ADVERTS")
            apiService.postFloatBanner(newFloat, requestBody).enqueue(callback)
        } else {
            mApi?.getAdverts(commonParams)?.enqueue(callback)
        }
    }

    /**
     * 获取轮播数据
     */
    fun postBannerData(map: HashMap<String, String>, callback: Callback<HomeBannerBean>) {
        val commonParams = ApiClient.buildCommonParams(map)
        if (getNewHome() == 1) {
            val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(commonParams))
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            val newHomeBanner = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_INDEX_GETINDEXBANNERS")
            apiService.postHomeBannerThird(newHomeBanner, requestBody).enqueue(callback)
        } else {
            mApi?.getBanners(commonParams)?.enqueue(callback)
        }
    }

    /**
     * 升级地址
     */
    fun checkNewVersion(map: HashMap<String, String>, callback: Callback<UpdateBean>) {
        val commonParams = ApiClient.buildCommonParams(map)
        // No RequestBody is built here; both branches pass commonParams as a map, and the new path
        // uses a GET-style getUpdate call.
        if (getNewHome() == 1) {
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            val newUpdate = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_INDEX_GETDOWNLOADJOB")
            apiService.getUpdate(newUpdate, commonParams).enqueue(callback)
        } else {
            mApi?.getDownloadJob(commonParams)?.enqueue(callback)
        }
    }

    /**
     * 切换城市
     */
    fun switchCity(city: String, callback: Callback<SwitchCityBean>) {
        // The new path does not go through DynamicUrl; geocodeSwitchCity receives the city string
        // directly.
        if (getNewHome() == 1) {
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            apiService.geocodeSwitchCity(city).enqueue(callback)
        } else {
            mApi?.geocodeAddress(city)?.enqueue(callback)
        }
    }

    /**
     * 获取进入首页动态dialog
     */
    fun getCarAdDialog(callback: Callback<HomeBannerBean>) {
        val commonParams = ApiClient.buildCommonParams(HashMap<String, String>())
        // Both paths post this same body, so it is built once before the branch.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(commonParams))
        if (getNewHome() == 1) {
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            val homeItemDialog = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_EAPI_OTHERINTERESTS")
            // HomeBannerBean also comes back from getHomeOperation and postBannerData, but each
            // uses a different ApiService method and URL key.
            apiService.postHomeBanner(homeItemDialog, requestBody).enqueue(callback)
        } else {
            mApi?.getOtherInterests(requestBody)?.enqueue(callback)
        }
    }
}
