/*
 * Collects analytics events and sends them to the collection endpoints through ApiClient services,
 * and also handles logging the user out. Click and buried-point events share one parameter map
 * from buildCommonParams, which holds device, session, channel, location and timestamp fields. Web
 * events use the separate map from getCommonParams, and collect and order events send a
 * Gson-serialized JSON body. Every request is enqueued asynchronously, and its outcome only
 * reaches a callback that writes a debug log, so callers get no result back. The companion holds a
 * lazily created single instance and the onDestroy logout routine with its aliases, which read and
 * rewrite SpUtils preferences.
 */
package net.zalrodor.zenvivel.net

import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.google.gson.Gson
import com.leon.channel.helper.ChannelReaderUtil

import java.util.HashMap

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.ktactivity.KLoginActivity
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.DeviceUtils
import net.zalrodor.zenvivel.utils.SpUtils

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 统一的打点埋点上报接口
 */
class EventReporter private constructor() {

    companion object {
        /**
         * The single shared instance, created on first access to eventReporter and not reset
         * anywhere in this class.
         */
        private var instance: EventReporter? = null
            private set

        /**
         * The getter is synchronized, so two threads calling it at once cannot each create an
         * instance; getInstance gives Java callers the same object.
         */
        @get:Synchronized
        val eventReporter: EventReporter
            get() {
                if (instance == null) {
                    instance = EventReporter()
                }
                return instance!!
            }

        @JvmStatic
        fun getInstance(): EventReporter = eventReporter


        /**
         * 退出登录:清空本地缓存(保留部分设置)并跳转到登录页
         */
        fun onDestroy(context: Context) {
            // Every value kept across logout is read before SpUtils.clear below wipes the store,
            // and the casts throw if a key holds another type. Defaults apply when a key is
            // absent; for example, newHome comes back as 1.
            val newHome = SpUtils.get(context, "newHome", 1) as Int
            val notify_year = SpUtils.get(context, "notify_year", 0) as Int

            val notify_month = SpUtils.get(context, "notify_month", 0) as Int
            val notify_day = SpUtils.get(context, "notify_day", 0) as Int
            val notify_is_show_top =
                SpUtils.get(context, "notify_is_show_top", false) as Boolean
            val notify_is_show_bottom =
                SpUtils.get(context, "notify_is_show_bottom", false) as Boolean
            val isNewUser = SpUtils.get(context, "isnewuser", false) as Boolean
            val lastLatitude = SpUtils.get(context, "latitude", "") as String
            val lastLongitude = SpUtils.get(context, "longitude", "") as String

            // selectPosition in the invoiceTitle preferences is reset to -1 with commit, which
            // writes synchronously before the later steps run.
            val preferences = context.getSharedPreferences("invoiceTitle", Context.MODE_PRIVATE)
            val editor = preferences.edit()
            editor.putInt("selectPosition", -1)
            editor.commit()
            // The clear must come after the reads above and before the puts below, because
            // reversing that order would lose the settings being kept.
            SpUtils.clear(context)
            AppPreferences(context).migrateUserPreferences()
            SpUtils.put(context, "isnewuser", isNewUser)
            SpUtils.put(context, "latitude", lastLatitude) //记录上一次的经纬度
            SpUtils.put(context, "longitude", lastLongitude)
            // The session key is written back as a fixed string, not as the value that was stored
            // before.
            SpUtils.put(context,"session_key","YOUR_SESSION_KEY")
            SpUtils.put(context, "notify_is_show_top", notify_is_show_top)
            SpUtils.put(context, "notify_is_show_bottom", notify_is_show_bottom)
            SpUtils.put(context, "notify_year", notify_year)
            SpUtils.put(context, "notify_month", notify_month)
            SpUtils.put(context, "notify_day", notify_day)
            SpUtils.put(context, "newHome", newHome)
            // single_login is always set to true after the clear, whatever it held before.
            SpUtils.put(context, "single_login", true)
            // The login screen is started last, once the preferences have been rewritten.
            val loginIntent = Intent(context, KLoginActivity::class.java)
            context.startActivity(loginIntent)
        }

        /** The names callers use for onDestroy: clear the session, keep the listed settings, open login. */
        @JvmStatic fun clearSessionAndLogin(context: Context) = onDestroy(context)
        @JvmStatic fun toLogin(context: Context) = onDestroy(context)
        @JvmStatic fun reLogin(context: Context) = onDestroy(context)
        @JvmStatic fun logout(context: Context) = onDestroy(context)
    }

    /**
     * 发送数据交互事件
     */
    fun sendBuriedPoint(sc: String, pa: String) {
        // Starts from the common fields only, with no caller map, then sets ET to "2" and adds the
        // caller's SC and PA. AT is rewritten with the same value the common map already holds.
        val params = buildCommonParams(null)
        params["AT"] = "BuriedPoint"
        params["ET"] = 2.toString()
        params["SC"] = sc
        params["PA"] = pa
        // The call runs asynchronously, and DataInteractionCallback only logs the outcome.
        ApiClient.createScalarsService(CollectApi::class.java)
            .getCollect(params)
            .enqueue(DataInteractionCallback())
    }

    /**
     * 发送点击事件
     */
    public  fun sendClickEvent(sc: String) {
        // Uses the same common fields as sendBuriedPoint, but ET is "3", EV is "click" and no PA
        // is added.
        val params = buildCommonParams(null)
        params["ET"] = 3.toString()
        params["EV"] = "click"
        params["SC"] = sc
        ApiClient.createScalarsService(CollectApi::class.java)
            .getCollect(params)
            .enqueue(ClickEventCallback())
    }

    /**
     * 发送采集信息
     */
    fun sendCollectEvent(
        channel_no: String,
        filterSource: String,
        sourceType: String = "",
        chooseCarType: String = "",
        isNewUser: String = "",
        mobile: String = "",
        param3: String = ""
    ) {
        // Builds its own map instead of using buildCommonParams, and sends it as a JSON body
        // rather than passing it to getCollect.
        val appUtils = AppUtils(AppContext.getContext())
        val map = HashMap<String, String>()
        //渠道号
        map["channel_no"] = channel_no
        //用户ID
        map["user_id"] = appUtils.userId.toString()
        //车型
        map["car_type"] = appUtils.carType.toString()
        //版本号
        map["version"] = appUtils.versionName
        //操作系统类型
        map["os_type"] = 2.toString()

        // Optional fields are added only when non-empty, so a default "" leaves the key out of the
        // JSON. For example, sendCollectEvent("c1", "") sends channel_no, user_id, car_type,
        // version and os_type but no filter_source, even though filterSource has no default.
        if (!TextUtils.isEmpty(sourceType)) {
            map["source_type"] = sourceType
        }
        //筛选来源
        if (!TextUtils.isEmpty(filterSource)) {
            map["filter_source"] = filterSource
        }
        //是否选择车型
        if (!TextUtils.isEmpty(chooseCarType)) {
            map["choose_car_type"] = chooseCarType
        }
        //是否新用户
        if (!TextUtils.isEmpty(isNewUser)) {
            map["is_new"] = isNewUser
        }

        if (!TextUtils.isEmpty(mobile)) {
            map["mobile"] = mobile
        }

        if (!TextUtils.isEmpty(param3)) {
            map["param3"] = param3
        }

        // Gson turns the map into a flat JSON object of string values, which is posted with the
        // Gson service to getDefaultActivityChannel.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))
        val client = ApiClient.createGsonService(ApiService::class.java)
        client.getDefaultActivityChannel(body)
            .enqueue(CollectEventCallback())
    }

    /**
     * 构建公共参数,并合并传入的参数
     */
    fun buildCommonParams(map: HashMap<String, String>?): HashMap<String, String> {
        // Common fields go in first and the caller's map is merged last with putAll, so any key
        // the caller passes overrides the default; for example, passing AT=Foo replaces
        // "BuriedPoint".
        val result = HashMap<String, String>()
        // TextUtils.isEmpty is true for both null and "", so either case falls back to "FENLERA".
        // The channel is read twice.
        val channel = if (TextUtils.isEmpty(ChannelReaderUtil.getChannel(AppContext.getContext()))) "FENLERA" else ChannelReaderUtil.getChannel(AppContext.getContext())
        result["TAGUT"] = channel
        val appUtils = AppUtils(AppContext.getContext())
        val latitude = SpUtils.get(AppContext.getContext(), "latitude", "") as String
        val longitude = SpUtils.get(AppContext.getContext(), "longitude", "") as String
        // SE, UI, TU and CI are read fresh on each call, and TU and CI both carry the device UUID.
        val sessionId = DeviceUtils.getSessionId(AppContext.getContext())
        result["SE"] = sessionId
        result["UI"] = appUtils.userId.toString()
        result["TU"] = DeviceUtils.getDeviceUuid(AppContext.getContext())
        // TM holds the time the map was built, in epoch milliseconds, not the time the request is
        // sent.
        result["TM"] = System.currentTimeMillis().toString()
        result["CT"] = "Android机"
        result["VE"] = 1.toString()
        result["CI"] = DeviceUtils.getDeviceUuid(AppContext.getContext())
        result["PT"] = DeviceUtils.getModel()
        result["OP"] = DeviceUtils.getOsVersion()
        result["BR"] = DeviceUtils.getBrand()
        result["NT"] = DeviceUtils.getNetworkType(AppContext.getContext())
        // PO puts longitude first, then latitude; with neither value stored it is just ",".
        result["PO"] = longitude + "," + latitude
        result["TAGCT"] = "Android"
        result["AT"] = "BuriedPoint"
        map?.let { result.putAll(map) }
        return result
    }

    /**
     * 发送打点请求
     */
    fun onEvent(sc: String) = sendClickEvent(sc)

    /**
     * Alias for buildCommonParams; a null map returns only the common fields.
     */
    fun addCommonParams(map: HashMap<String, String>?) = buildCommonParams(map)

    /**
     * This alias routes to the map overload of sendBuriedPoint, not to the (sc, pa) overload.
     */
    fun sendBuriedPointMap(map: HashMap<String, String>) = sendBuriedPoint(map)

    fun sendBuriedPoint(map: HashMap<String, String>) {
        // Unlike the (sc, pa) overload, the caller's map is merged over the common fields, so ET,
        // SC and any other event keys come only from the caller.
        val commonParams = buildCommonParams(map)
        ApiClient.createScalarsService(CollectApi::class.java)
            .getCollect(commonParams)
            .enqueue(BuriedPointCallback())
    }

    /**
     * 格式化查询打点的通用参数
     */
    fun getCommonParams(): HashMap<String, String> {
        // Builds a different key set from buildCommonParams: there are no session, device or
        // timestamp fields. Several values appear under two keys, such as osType and os_type,
        // carType and car_type, userId and user_id, and the version name under versionId and
        // version.
        val params = HashMap<String, String>()
        val appUtils = AppUtils(AppContext.getContext())
        // The channel falls back to "FENLERA" when it is empty, the same as in buildCommonParams.
        val channel = if (TextUtils.isEmpty(ChannelReaderUtil.getChannel(AppContext.getContext()))) "FENLERA" else ChannelReaderUtil.getChannel(AppContext.getContext())
        val currentCityName = SpUtils.get(AppContext.getContext(), "current_city_name", "") as String
        val latitude = SpUtils.get(AppContext.getContext(), "latitude", "") as String
        val longitude = SpUtils.get(AppContext.getContext(), "longitude", "") as String
        params["channelName"] = channel
        params["osType"] = 2.toString()
        params["os_type"] = 2.toString()

        val versionName1 = appUtils.versionName

        params["versionId"] = versionName1
        val versionName = appUtils.versionName

        params["version"] = versionName
        val versionCode = appUtils.versionCode

        params["versionBuild"] = versionCode.toString()

        val carType = appUtils.carType

        params["carType"] = carType.toString()
        params["car_type"] = carType.toString()
        val telephone = appUtils.telephone

        params["telephone"] = telephone.toString()
        val userId = appUtils.userId

        params["userId"] = userId.toString()
        params["user_id"] = userId.toString()
        // Location is copied to both the log-prefixed keys and the plain keys; all of them are ""
        // when nothing is stored.
        params["logLongitude"] = longitude
        params["logLatitude"] = latitude
        //经度
        params["longitude"] = longitude
        //纬度
        params["latitude"] = latitude
        params["logCityName"] = currentCityName
        params["AT"] = "BuriedPoint"
        return params
    }

    /**
     * 发送WebView内的打点
     */
    fun sendWebEvent(url: String) {
        // The caller's url and the map from getCommonParams are passed to CollectApi.getWithQuery,
        // and WebEventCallback only logs the result.
        val params = getCommonParams()
        ApiClient.createScalarsService(CollectApi::class.java)
            .getWithQuery(url, params)
            .enqueue(WebEventCallback())
    }

    /**
     * 订单状态操作记录采集
     * @param orderId 订单编号
     * @param payType 支付方式
     * @param eventId 当前行为
     */
    fun sendOrderEvent(orderId: String = "", payType: String = "", eventId: String = "", inputNote: String = "",
                       outputNote: String = "", otherDesc: String = "") {
        // All six keys are always sent, including empty strings, unlike sendCollectEvent, which
        // drops empty fields; no common params are added.
        val params = HashMap<String, String>()
        params["order_id"] = orderId
        params["pay_type"] = payType
        params["event_id"] = eventId
        params["input_note"] = inputNote
        params["output_note"] = outputNote
        params["other_desc"] = otherDesc
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        val client = ApiClient.createGsonService(ApiService::class.java)
        // Posted as a JSON body through postNotice; CollectOrderCallback only logs the outcome.
        client.postNotice(body).enqueue(CollectOrderCallback())

    }
}
