/*
 * Serves as the base model: it creates two ApiService2 clients at construction, exposes the
 * newHome switch read from shared preferences, and sends shared user, coupon, scan and payment
 * requests. Session-bound calls read session_key from preferences and pair it with
 * System.currentTimeMillis(). On the new path both are appended to the DynamicUrl address as
 * "<url><cookie>/<millis>"; on the old path they are passed as separate ApiService2 arguments.
 * Order creation and e-card payment encrypt the JSON with EncryptUtils. The new path wraps the
 * ciphertext in a JSON object under "type", while the old path posts the ciphertext itself through
 * mApi2.
 */
package net.zalrodor.zenvivel.model

import android.content.Context
import com.alibaba.fastjson.JSONObject
import com.baidu.location.BDLocation
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.MainApplication
import net.zalrodor.zenvivel.net.ApiClient
import net.zalrodor.zenvivel.net.ApiService
import net.zalrodor.zenvivel.net.ApiService2
import net.zalrodor.zenvivel.net.DynamicUrl
import net.zalrodor.zenvivel.net.RetrofitClient
import net.zalrodor.zenvivel.utils.LogUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.utils.crypto.EncryptUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Callback

/**
 * Declared open so subclasses such as StationListModel inherit mApi and the switch.
 */
open class SuperModel {
    /**
     * 请求接口
     */
    var mApi: ApiService2?
    var mApi2: ApiService2?

    init {
        // Both clients are built again for every model instance; every use goes through ?., so a
        // null client silently drops the request.
        mApi = ApiClient.createGsonService(ApiService2::class.java)
        mApi2 = ApiClient.createScalarsService(ApiService2::class.java)
    }

    /**
     * 新版接口开关，值为 1 时走动态地址接口
     */
    fun getNewHome(): Int {
        // Defaults to 1 when nothing is stored, so the dynamic-URL path is used unless preferences
        // hold another value; the as Int cast throws if the stored value is not an Int.
        return SpUtils.get(MainApplication.getContext(), "newHome", 1) as Int
    }

    /**
     * A property named newHome would compile to a JVM getter getNewHome(), clashing with the
     * function above; JvmName gives the getter a distinct name.
     */
    @get:JvmName("newHomeValue")
    val newHome: Int get() = getNewHome()

    /**
     * 生成订单
     */
    fun createOrder(map: HashMap<String, String>, callback: Callback<String>) {
        val commonParams = ApiClient.buildCommonParams(map)
        val json = Gson().toJson(commonParams)
        LogUtils.debug("加密前：$json")
        LogUtils.debug("加密后：" + EncryptUtils.encrypt(json))
        // Read once and reused for the URL path or the old-path header argument.
        val cookie = SpUtils.get(MainApplication.getContext(), "session_key", "") as String

        if (getNewHome() == 1) {
            val jsonType = EncryptUtils.encrypt(json)
            val jBody = JSONObject()
            // The server-bound body becomes {"type": <ciphertext>} rather than the plain params.
            jBody.put("type", jsonType)
            Logger.d("加密前body:$json")
            Logger.d("加密后body:$jsonType")

            val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jBody.toString())
            // This uses createRetrofitService, not the scalars service, matching the
            // Callback<String> response.
            val apiService = RetrofitClient.createRetrofitService(ApiService::class.java)

            // With cookie "abc" and millis 1234, the final URL is "<resolved APP_ORDER_BUILD
            // url>abc/1234"; the DynamicUrl result must therefore end where the cookie segment
            // starts.
            val newCreateOrder = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_ORDER_BUILD") + cookie + "/" + System.currentTimeMillis()

            apiService.postTextAlt(newCreateOrder, requestBody).enqueue(callback)
        } else {
            // The old path posts the raw ciphertext with a JSON media type and no "type" wrapper.
            val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), EncryptUtils.encrypt(json))
            mApi2?.buildOrder(cookie, System.currentTimeMillis().toString(), requestBody)?.enqueue(callback)
        }

    }

    /**
     * 获取活动图片
     */
    fun getActivityImageData(callback: Callback<ActivityImageData>) {
        val commonParams = ApiClient.buildCommonParams(hashMapOf())
        val json = Gson().toJson(commonParams)
        val requestBody = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json)
        // No newHome switch here; the request always goes through mApi.
        mApi?.getYearActivity(requestBody)?.enqueue(callback)
    }

    /**
     * 用户认证信息
     */
    fun getUserCertificationStatus(context: Context, callback: Callback<UserCertificationStatusBean>) {
        val commonParams = ApiClient.buildCommonParams(hashMapOf())
        val lat = SpUtils.get(context, "latitude", "") as String
        val lng = SpUtils.get(context, "longitude", "") as String
        // These are set after buildCommonParams, so they overwrite any longitude or latitude keys
        // it returned.
        commonParams["longitude"] = lng
        commonParams["latitude"] = lat
        val json = Gson().toJson(commonParams)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        val cookie = SpUtils.get(MainApplication.getContext(), "session_key", "") as String
        // Always the old path, whatever getNewHome() returns.
        mApi?.getRegisterStatus(cookie, System.currentTimeMillis().toString(), requestBody)?.enqueue(callback)
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(callback: Callback<UserInfoBean>) {
        val cookie = SpUtils.get(MainApplication.getContext(), "session_key", "") as String
        if (getNewHome() == 1) {
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            var userMyInfoApp = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_MYPAGE_GETMYINFOAPP")
            // This request has no body; the session key and timestamp travel only in the URL.
            userMyInfoApp = userMyInfoApp + cookie + "/" + System.currentTimeMillis().toString()
            apiService.getUserInfo(userMyInfoApp).enqueue(callback)
        } else {
            mApi?.getUserInfoV2(cookie,System.currentTimeMillis().toString())?.enqueue(callback)
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo2(callback: Callback<UserInfoBean>) {
        val cookie = SpUtils.get(MainApplication.getContext(), "session_key", "") as String
        // Unlike getUserInfo, this ignores the switch and always calls getMyInfo on mApi.
        mApi?.getMyInfo(cookie, System.currentTimeMillis().toString())?.enqueue(callback)
    }


    /**
     * 获取优惠卷列表
     */
    fun getCouponList(map: HashMap<String, String>, callback: Callback<ChoosePayDiscountBean>) {
        val commonParams = ApiClient.buildCommonParams(map)
        val json = Gson().toJson(commonParams)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        val cookie = SpUtils.get(MainApplication.getContext(), "session_key", "") as String

        if (getNewHome() == 1) {
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            var newPostChoosePayDiscount = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_COUPON_GET_COUPON_OBJECTS")
            // Appends "<cookie>/<millis>" in the same way as createOrder, but the body stays plain
            // JSON, not encrypted.
            newPostChoosePayDiscount = newPostChoosePayDiscount + cookie + "/" + System.currentTimeMillis()

            apiService.postChoosePayDiscount(newPostChoosePayDiscount, requestBody).enqueue(callback)
        } else {
            mApi?.getCouponObjects(cookie, System.currentTimeMillis().toString(), requestBody)?.enqueue(callback)
        }

    }

    /**
     * 扫码获取油枪信息
     */
    fun goScan(qrCode: String, location: BDLocation, fromSource: Int, callback: Callback<DoScanBean>) {
        // The map is built here instead of coming from the caller; type is fixed at "-1" and the
        // BDLocation doubles become strings, e.g. 31.2304 becomes "31.2304".
        val map = hashMapOf<String, String>()
        map["fromSource"] = fromSource.toString()
        map["latitude"] = location.latitude.toString()
        map["longitude"] = location.longitude.toString()
        map["qrCode"] = qrCode
        map["type"] = "-1"
        val commonParams = ApiClient.buildCommonParams(map)
        val json = Gson().toJson(commonParams)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        val cookie = SpUtils.get(MainApplication.getContext(), "session_key", "") as String

        if (getNewHome() == 1) {
            val apiService = RetrofitClient.createScalarsService(ApiService::class.java)
            var oilGunInfo = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_INDEX_SCANCODE_OILGUNINFO")
            oilGunInfo = "${oilGunInfo}$cookie/${System.currentTimeMillis()}"
            apiService.postDoScan(oilGunInfo, requestBody).enqueue(callback)
        } else {
            // The argument order differs from the other old-path calls: body first, then cookie
            // and timestamp.
            mApi?.getOilGunInfo(requestBody, cookie, System.currentTimeMillis().toString())?.enqueue(callback)
        }
    }

    /**
     * e卡通支付
     */
    fun toEcardPay(map: HashMap<String, String>, callback: Callback<String>) {
        val commonParams = ApiClient.buildCommonParams(map)
        val json = Gson().toJson(commonParams)
        val cookie = SpUtils.get(MainApplication.getContext(), "session_key", "") as String

        LogUtils.debug("加密：" + EncryptUtils.encrypt(json))
        if (getNewHome() == 1) {
            // The same encrypt-and-wrap flow as createOrder, aimed at the APP_ORDER_EPAY_ORDER
            // key.
            val jsonType = EncryptUtils.encrypt(json)
            val jBody = JSONObject()
            jBody.put("type", jsonType)
            Logger.d("加密前body:$json")
            Logger.d("加密后body:$jsonType")

            val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jBody.toString())

            val apiService = RetrofitClient.createRetrofitService(ApiService::class.java)
            val newCreateOrder = DynamicUrl.instance.getRequestUrl(getNewHome(), "APP_ORDER_EPAY_ORDER") + cookie + "/" + System.currentTimeMillis()

            // This calls postText, while createOrder uses postTextAlt; both return a String.
            apiService.postText(newCreateOrder, requestBody).enqueue(callback)
        } else {
            val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), EncryptUtils.encrypt(json))
            // Like createOrder's old path, this posts the bare ciphertext through the scalars
            // client mApi2.
            mApi2?.submitEpayOrder(cookie, System.currentTimeMillis().toString(), requestBody)?.enqueue(callback)
        }

    }


}
