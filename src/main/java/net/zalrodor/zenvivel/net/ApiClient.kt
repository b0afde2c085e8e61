/*
 * Builds two cached Retrofit clients on one base URL, hands out service proxies from them, and
 * assembles the shared request parameters. Callers get a service through createScalarsService or
 * createGsonService, and the first call to either builds its Retrofit under a lock on the class.
 * Both builds write the same clientBuilder and okHttpClient fields, so those fields hold whatever
 * the latest build left. buildCommonParams reads stored user, device, channel and location values
 * and lets the caller's parameters override them.
 */
package net.zalrodor.zenvivel.net

import android.text.TextUtils
import com.meituan.android.walle.WalleChannelReader
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.config.ServerConfig
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.RequestReportInterceptor
import net.zalrodor.zenvivel.utils.SpUtils
import okhttp3.OkHttpClient
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

object ApiClient {

    /** The one ApiClient, for callers that read it as `ApiClient.instance`. */
    val instance: ApiClient get() = this

    private var okHttpClient: OkHttpClient? = null
    private var clientBuilder: OkHttpClient.Builder? = null
    private var scalarsRetrofit: retrofit2.Retrofit? = null
    private var gsonRetrofit: retrofit2.Retrofit? = null

    /**
     * This value is read once, when the object is first initialised, and it is shared by both
     * Retrofit builds and by NetworkTimeUtil.
     */
    val baseUrl = ServerConfig.getInstance().getBaseUrl()


    // Lazily created Retrofit instance that returns raw string bodies
    private val scalars: retrofit2.Retrofit?
        get() {
            // The null check is repeated inside the lock so that two threads that both saw null
            // still build only one instance.
            if (null == scalarsRetrofit) {
                synchronized(ApiClient::class.java) {
                    if (null == scalarsRetrofit) {

                        clientBuilder = OkHttpClient.Builder()
                        clientBuilder!!.connectTimeout(20, TimeUnit.SECONDS)
                        clientBuilder!!.readTimeout(20, TimeUnit.SECONDS)
                        clientBuilder!!.writeTimeout(20, TimeUnit.SECONDS)
                        clientBuilder!!.addInterceptor(RequestReportInterceptor())

                        okHttpClient = clientBuilder!!.build()
                        val BeeRetrofitBuilder = retrofit2.Retrofit.Builder().baseUrl(baseUrl)

                        // Retrofit tries converters in the order they were added: the scalars
                        // converter takes String and primitive body types, and anything else falls
                        // through to Gson.
                        scalarsRetrofit = BeeRetrofitBuilder.client(okHttpClient!!).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build()

                    }
                }
            }
            return scalarsRetrofit
        }

    /**
     * Returns a proxy for the interface cls, building the scalars Retrofit on the first call.
     */
    fun <K> createScalarsService(cls: Class<K>): K {
        return scalars!!.create(cls)
    }

    // Lazily created Retrofit instance that parses JSON bodies with Gson
    private val gson: retrofit2.Retrofit?
        get() {
            if (null == gsonRetrofit) {
                synchronized(ApiClient::class.java) {
                    if (null == gsonRetrofit) {

                        clientBuilder = OkHttpClient.Builder()
                        clientBuilder!!.connectTimeout(20, TimeUnit.SECONDS)
                        clientBuilder!!.readTimeout(20, TimeUnit.SECONDS)
                        clientBuilder!!.writeTimeout(20, TimeUnit.SECONDS)
                        clientBuilder!!.addInterceptor(RequestReportInterceptor())

                        okHttpClient = clientBuilder!!.build()
                        val BeeRetrofitBuilder = retrofit2.Retrofit.Builder().baseUrl(baseUrl)
                        // Only the Gson converter is registered here, so every body type goes
                        // through JSON conversion.
                        gsonRetrofit = BeeRetrofitBuilder.client(okHttpClient!!).addConverterFactory(GsonConverterFactory.create()).build()

                    }
                }
            }
            return gsonRetrofit
        }
    fun <K> createGsonService(cls: Class<K>): K {
        return gson!!.create(cls)
    }

    /**
     * Returns a new map and leaves params unchanged. Because params is copied in last, a caller
     * key such as userId=7 replaces the stored value under that key.
     */
    fun buildCommonParams(params: HashMap<String, String>): HashMap<String, String> {
        val hashMap = HashMap<String, String>()
        val appPreferences =
            AppPreferences(AppContext.getContext())
        val appUtils =
            AppUtils(AppContext.getContext())
        // The same stored int goes under both key spellings, and toString() + "" gives its decimal
        // text, so 42 becomes "42".
        hashMap["userId"] = appPreferences.getInt("user_id").toString() + ""
        hashMap["user_id"] = appPreferences.getInt("user_id").toString() + ""
        hashMap["carType"] = appPreferences.getInt("cartype").toString() + ""
        hashMap["osType"] = "2"
        hashMap["os_type"] = "2"
        val channel = WalleChannelReader.getChannel(AppContext.getContext())

        // The channel key is left out when no channel is read or when it is empty.
        if (!TextUtils.isEmpty(channel)) {
            hashMap["channelName"] = channel.toString() + ""
        }
        hashMap["versionId"] = appUtils.versionName
        hashMap["versionBuild"] = appUtils.versionCode.toString() + ""
        hashMap["version"] = appUtils.versionName
        // telephone is omitted when no phone value is stored.
        if (appPreferences.getStringOrNull("phone") != null)
            hashMap["telephone"] = appPreferences.getStringOrNull("phone").toString() + ""
        // Both values are cast to String, and each is written under two keys below.
        val lat = SpUtils.get(AppContext.getContext(), "latitude", "") as String
        val lon = SpUtils.get(AppContext.getContext(), "longitude", "") as String


        hashMap["logLongitude"] = lon
        hashMap["longitude"] = lon
        hashMap["logLatitude"] = lat
        hashMap["latitude"] = lat
        hashMap["logCityName"] = SpUtils.get(AppContext.getContext(),"current_city_name","") as String

        hashMap.putAll(params)
        return hashMap
    }

    /**
     * Sends a click event tagged with the given channel through reportAnalytics of the ApiClient
     * in the utils package, which is a separate class from this object.
     */
    fun reportClick(channelName: String) {
        val hashMap: MutableMap<String, String> = HashMap()
        hashMap["ET"] = "3"
        hashMap["EV"] = "click"
        hashMap["SC"] = channelName
        net.zalrodor.zenvivel.utils.ApiClient.getInstance().reportAnalytics(hashMap)
    }
}
