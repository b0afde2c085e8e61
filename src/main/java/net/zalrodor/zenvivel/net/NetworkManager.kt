/*
 * Holds two shared OkHttp clients and builds Retrofit services on them, choosing the client,
 * converters and base URL from the service interface class. The API client adds parameters through
 * ParamsInterceptor and then reports them through AnalyticsInterceptor. The network client wraps
 * response bodies through ProgressInterceptor, which reads the process-wide listener kept here.
 * The two parameter functions assemble maps from stored preferences, app data and device data, and
 * caller values win over common ones.
 */
package net.zalrodor.zenvivel.net

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.kdownload.DownloadListener2
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.DeviceUtils
import net.zalrodor.zenvivel.utils.SpUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.HashMap

class NetworkManager {

    companion object {
        /**
         * A single process-wide listener: whichever value is set when a response arrives is the
         * one ProgressInterceptor uses, and null leaves bodies unwrapped.
         */
        private var progressListener: DownloadListener2? = null
        /**
         * Application interceptors run in the order they are added, so AnalyticsInterceptor sees
         * each request after ParamsInterceptor has run.
         */
        private val apiClient: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(ParamsInterceptor())
            .addInterceptor(AnalyticsInterceptor())
            .build()
        /**
         * Added as a network interceptor, so ProgressInterceptor runs on each response that comes
         * from the network.
         */
        private val networkClient: OkHttpClient = OkHttpClient.Builder()
            .addNetworkInterceptor(ProgressInterceptor())
            .build()

        fun getProgressListener(): DownloadListener2? {
            return progressListener
        }

        fun getNetworkClient(): OkHttpClient {
            return networkClient
        }

        fun getApiClient(): OkHttpClient {
            return apiClient
        }

        fun setProgressListener(progressListener: DownloadListener2?) {
            NetworkManager.progressListener = progressListener
        }


        /**
         * When the system property is set, its value replaces every default host, so all four
         * interfaces then share one server; any other class gets an empty string, which Retrofit
         * rejects as a base URL.
         */
        fun <T> baseUrlFor(clazz: Class<T>): String {
            if (clazz == FileApi::class.java) {
                return System.getProperty("net.zalrodor.zenvivel.server", "https://upload.fuelstation.example")
            } else if (clazz == CollectApi::class.java) {
                return System.getProperty("net.zalrodor.zenvivel.server", "https://analytics.fuelstation.example")
            } else if (clazz == ApiService::class.java) {
                return System.getProperty("net.zalrodor.zenvivel.server", "https://api.fuelstation.example")
            } else if (clazz == ApiService2::class.java) {
                return System.getProperty("net.zalrodor.zenvivel.server", "https://api.fuelstation.example")
            }
            return ""
        }


        /**
         * Gson-only converters on the progress client; each call builds a new Retrofit instance
         * but reuses the shared client.
         */
        fun <T> createNetworkService(clazz: Class<T>): T {
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrlFor(clazz))
                .addConverterFactory(GsonConverterFactory.create()).client(getNetworkClient()).build()
            return retrofit.create(clazz)
        }

        /**
         * Retrofit asks converters in the order they were added, so String and primitive types go
         * to the scalars converter and every other type falls through to Gson.
         */
        fun <T> createApiService(clazz: Class<T>): T {
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrlFor(clazz)).addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).client(getApiClient()).build()
            return retrofit.create(clazz)
        }

        /** The service on its host: FileApi on the progress client, the others on the API client. */
        fun <T> create(clazz: Class<T>): T =
            if (clazz == FileApi::class.java) createNetworkService(clazz) else createApiService(clazz)

        /**
         * getService, createService and createApi all delegate to create, so they pick the same
         * client and converters.
         */
        fun <T> getService(clazz: Class<T>): T = create(clazz)

        fun <T> createService(clazz: Class<T>): T = create(clazz)

        fun <T> createApi(clazz: Class<T>): T = create(clazz)
        /**
         * With only the scalars converter, bodies and responses of this service must be strings,
         * primitives or boxed primitives; it also uses the API client, so its calls are
         * parameterized and reported too.
         */
        fun <T> createScalarService(clazz: Class<T>): T {
            val retrofit = Retrofit.Builder()
                .baseUrl(baseUrlFor(clazz))
                .addConverterFactory(ScalarsConverterFactory.create()).client(getApiClient()).build()
            return retrofit.create(clazz)
        }
        /**
         * 埋点上报的公共参数，合并传入的 params
         */
        fun commonParams(params: Map<String, String>): Map<String, String> {
            // Builds a fresh map on each call; the stored location defaults to empty strings, so
            // PO is a lone comma when no position is saved, and the casts assume the stored values
            // are strings.
            val context = AppContext.getContext()
            val latitude = SpUtils.get(context, "latitude", "") as String
            val longitude = SpUtils.get(context, "longitude", "") as String
            val commonPrams: MutableMap<String, String> = HashMap()
            val utils = AppUtils(context)
            val sessionId: String = DeviceUtils.getSessionId(context)
            commonPrams["SE"] = sessionId
            commonPrams["UI"] = utils.getUserId().toString()
            val tu: String = DeviceUtils.getDeviceUuid(context)
            commonPrams["TU"] = tu
            // 时间戳字段
            val tm = System.currentTimeMillis().toString()
            commonPrams["TM"] = tm
            // 客户端终端类型
            commonPrams["CT"] = "Android机"
            commonPrams["VE"] = "1"
            // 设备标识码
            val ci: String = DeviceUtils.getDeviceUuid(context)
            commonPrams["CI"] = ci
            // 设备型号
            val pt: String = DeviceUtils.getModel()
            commonPrams["PT"] = pt

            // 操作系统版本
            val op: String = DeviceUtils.getOsVersion()
            commonPrams["OP"] = op

            // 设备品牌
            val br: String = DeviceUtils.getBrand()
            commonPrams["BR"] = br

            // 当前网络类型
            val nt: String = DeviceUtils.getNetworkType(context)
            commonPrams["NT"] = nt

            // 客户所在城市定位坐标
            commonPrams["PO"] = "$longitude,$latitude"
            commonPrams["TAGCT"] = "Android"
            // Merged last, so any key in params overrides the common value of the same name; for
            // example, passing TM replaces the generated timestamp.
            commonPrams.putAll(params)
            Logger.d("卖点公共参数 = " + Gson().toJson(commonPrams))
            return commonPrams
        }

        /**
         * 接口请求的公共参数，合并传入的 params
         */
        fun analyticsParams(params: Map<String, String>): Map<String, String> {
            val context = AppContext.getContext()
            val commonPrams: MutableMap<String, String> = HashMap()
            val utils = AppUtils(context)
            val latitude = SpUtils.get(context, "latitude", "") as String
            val longitude = SpUtils.get(context, "longitude", "") as String
            // 客户所在城市
            val currentCityName = SpUtils.get(context, "current_city_name", "") as String
            // Most values go under two keys, in camel and snake case or with and without a log
            // prefix, and both keys hold the same value.
            commonPrams["osType"] = "2"
            commonPrams["os_type"] = "2"
            // 版本号
            commonPrams["versionId"] = utils.getVersionName().toString()
            commonPrams["version"] = utils.getVersionName().toString()
            commonPrams["versionBuild"] = utils.getVersionCode().toString()
            commonPrams["carType"] = utils.getCarType().toString()
            commonPrams["car_type"] = utils.getCarType().toString()
            commonPrams["userId"] = utils.getUserId().toString()
            commonPrams["user_id"] = utils.getUserId().toString()
            commonPrams["telephone"] = "" + utils.getTelephone()
            // 客户所在城市定位坐标
            commonPrams["logLongitude"] = longitude
            commonPrams["longitude"] = longitude
            commonPrams["logLatitude"] = latitude
            commonPrams["latitude"] = latitude
            // 客户所在城市
            commonPrams["logCityName"] = currentCityName
            // Caller params are merged last, so they can override any of the keys set above; the
            // full map is logged as JSON before it is returned.
            commonPrams.putAll(params)
            Logger.d("公共参数 = " + Gson().toJson(commonPrams))
            return commonPrams
        }
    }

}
