/*
 * Sends the station detail screen's requests: price calculation, oil gun and price info, coupons,
 * activities, live orders, evaluations, favorites and register type. Each method builds a JSON
 * body from its map, usually after ApiClient.buildCommonParams, and enqueues an asynchronous call
 * that reports to the caller's Callback. The inherited newHome picks the route: 1 sends the body
 * through a NetworkManager-created ApiService to the URL DynamicUrl returns for a fixed key. Any
 * other value uses the inherited mApi, which skips the request without calling back when it is
 * null. Session-bound calls read the key from SpUtils on each call.
 */
package net.zalrodor.zenvivel.model

import com.google.gson.Gson
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean
import net.zalrodor.zenvivel.net.ApiClient
import net.zalrodor.zenvivel.net.ApiService
import net.zalrodor.zenvivel.net.DynamicUrl
import net.zalrodor.zenvivel.net.NetworkManager
import net.zalrodor.zenvivel.utils.SpUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Callback

class StationDetailModel : SuperModel() {

    fun calculatePrice(map: HashMap<String, String>, callback: Callback<CalculatePriceBean>) {
        val params = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        val mSession_key = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        if (newHome == 1) {
            // On the newHome route the session key and current milliseconds are appended to the
            // looked-up URL, giving U + k + "/" + t, while the other route passes them as separate
            // arguments. getGunInfo and getOilPriceInfo follow the same pattern.
            NetworkManager.create(ApiService::class.java).postCalculatePrice(
                    DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_ORDER_SCANCODE_OILPRICE_CALCULATE") + mSession_key
                            + "/" + System.currentTimeMillis(), body).enqueue(callback)
        } else {
            mApi?.calculateOilPrice(mSession_key, "${System.currentTimeMillis()}", body)?.enqueue(callback)
        }
    }

    fun getActivitySeniority(map: HashMap<String, String>, callback: Callback<CommonBean>) {
        // The map is serialized as given, without buildCommonParams, so the caller's keys make up
        // the whole body; getStationEvaluate does the same.
        if (newHome == 1) {
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))
            NetworkManager.create(ApiService::class.java).postCommon(
                    DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_EAPI_ACTSENIORITY"), body
            ).enqueue(callback)
        } else {
            // Here the map reaches getActSeniority unchanged, not as a JSON body.
            mApi?.getActSeniority(map)?.enqueue(callback)
        }
    }

    fun getAdAndCoupon(map: HashMap<String, String>, callback: Callback<HomeBannerBean>) {
        val params = ApiClient.buildCommonParams(map)
        // The JSON body is built only on the newHome route; the getCoupons call receives the
        // merged map directly.
        if (newHome == 1) {
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
            NetworkManager.create(ApiService::class.java).postHomeBannerAlt2(
                    DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_STATION_COUPONS"), body
            ).enqueue(callback)
        } else {
            mApi?.getCoupons(params)?.enqueue(callback)
        }
    }

    fun getDetailActivity(map: HashMap<String, String>, callback: Callback<DetailActivityBean>) {
        val params = ApiClient.buildCommonParams(map)
        // The body is built before the branch because both routes send it.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        if (newHome == 1) {
            NetworkManager.create(ApiService::class.java).postDetailActivity(
                    DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_USERMANAGE_OPPORTUNITYACTIVITY"), body
            ).enqueue(callback)
        } else {
            mApi?.getOpportunityActivity(body)?.enqueue(callback)
        }
    }

    fun getGunInfo(map: HashMap<String, String>, callback: Callback<DetailOilGunBean>) {
        val params = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        // The session key is read on each call, so a key stored after this model was created is
        // still used.
        val mSession_key = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        if (newHome == 1) {
            NetworkManager.create(ApiService::class.java).postDetailOilGun(
                    DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_STATION_QUERYOILGUNINFO_VENUS") + mSession_key +
                            "/" + System.currentTimeMillis(), body
            ).enqueue(callback)
        } else {
            mApi?.getOilGunInfoVenus(mSession_key, "${System.currentTimeMillis()}", body)?.enqueue(callback)
        }
    }

    fun getOilPriceInfo(map: HashMap<String, String>, callback: Callback<OilPriceInfoBean>) {
        val params = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        val mSession_key = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        if (newHome == 1) {
            NetworkManager.create(ApiService::class.java).postOilPriceInfo(
                    DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_STATION_OILPRICEINFO_VENUS") + mSession_key
                            + "/" + System.currentTimeMillis(), body
            ).enqueue(callback)
        } else {
            mApi?.getOilPriceInfoVenus(mSession_key, "${System.currentTimeMillis()}", body)?.enqueue(callback)
        }
    }

    fun getRealTimeOrder(map: HashMap<String, String>, callback: Callback<RealOrderBean>) {
        val params = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        // Both routes send the same body built from the common parameters and differ only in
        // endpoint, as getStationDetailData below also does.
        if (newHome == 1) {
            NetworkManager.create(ApiService::class.java).postRealOrder(
                    DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_STATION_GET_ORDERS"), body
            ).enqueue(callback)
        } else {
            mApi?.getStationOrders(body)?.enqueue(callback)
        }
    }

    fun getStationDetailData(map: HashMap<String, String>, callback: Callback<StationDetailBean>) {
        val params = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))

        if (newHome == 1) {
            NetworkManager.create(ApiService::class.java).postStationDetail(
                    DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_STATION_DETAIL_INFO"), body
            ).enqueue(callback)
        } else {
            mApi?.getStationDetailVenus(body)?.enqueue(callback)
        }
    }

    fun getStationEvaluate(map: HashMap<String, String>, callback: Callback<EvaluatesDataBean>) {
        // The other route passes the raw map to getEvaluateStickyList, while the newHome route
        // serializes that same map into the body.
        if (newHome == 1) {
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))
            NetworkManager.create(
                ApiService::class.java
            ).postEvaluates(DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_STATION_STATIONEVALUATELIST"), body).enqueue(callback)
        } else {
            mApi?.getEvaluateStickyList(map)?.enqueue(callback)
        }
    }

    fun getUserAccountInfogetRegisterType(map: HashMap<String, String>, callback: Callback<RegisterTypeBean>) {
        val params = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        // There is no newHome branch here: the request always goes through NetworkManager, and
        // newHome is only passed to getRequestUrl.
        NetworkManager.create(ApiService::class.java).postRegisterType(
            DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_MYPAGE_GETUSERACCOUNTINFOGETREGISTERTYPE"), body
        ).enqueue(callback)
    }

    fun goCollectStation(map: HashMap<String, String>, callback: Callback<CommonBean>) {
        val params = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        // The other route sends the identical body to updateFavoriteStation, so only the endpoint
        // changes between routes.
        if (newHome == 1) {
            NetworkManager.create(ApiService::class.java).postCommonThird(
                    DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_STATION_FAVORITE_STATION"), body
            ).enqueue(callback)
        } else {
            mApi?.updateFavoriteStation(body)?.enqueue(callback)
        }
    }

}
