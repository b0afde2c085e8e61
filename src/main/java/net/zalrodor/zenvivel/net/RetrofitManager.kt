/*
 * Lazily builds two Retrofit instances against one host. One converts responses with Gson and one
 * with scalars, and API proxies are created from either. The object also assembles the common
 * query parameters that DataApi's map-based calls expect. It sends a click analytics event as
 * well. Each getter uses double-checked locking on the class object, and both write into the same
 * shared builder and client fields.
 */
package net.zalrodor.zenvivel.net

import android.text.TextUtils

import com.meituan.android.walle.WalleChannelReader

import java.util.HashMap

import net.zalrodor.zenvivel.EjyApp
import net.zalrodor.zenvivel.http.ShiftServer
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.Config
import net.zalrodor.zenvivel.utils.LoggingInterceptorUtils
import net.zalrodor.zenvivel.utils.MyOkhttpUtils
import net.zalrodor.zenvivel.utils.SPUtils

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object RetrofitManager {
    /**
     * Read once when the object first initializes, so later host changes in ShiftServer are not
     * picked up here.
     */
    val BASE_URL: String = ShiftServer.getInstance().hostMain
    /**
     * Overwritten by whichever getter builds last. Each Retrofit keeps the client it was built
     * with, so these fields only hold the most recent one.
     */
    private var okHttpClient: OkHttpClient? = null
    private var mOkHttpBuilder: OkHttpClient.Builder? = null
    private var retrofit: Retrofit? = null
    private var retrofit2: Retrofit? = null

    /**
     * Use for interfaces whose methods return bean types, which need Gson conversion.
     */
    fun <K> createApi(cls: Class<K>): K {
        val retrofit = getRetrofit()

        return retrofit!!.create(cls)
    }

    /**
     * Use for Call<String> methods. The scalars converter cannot produce bean types.
     */
    fun <K> createApi2(cls: Class<K>): K {
        val retrofit2 = getRetrofit2()
        return retrofit2!!.create(cls)
    }

    private fun getRetrofit(): Retrofit? {
        if (retrofit == null) {
            synchronized(RetrofitManager::class.java) {
                if (retrofit == null) {
                    mOkHttpBuilder = OkHttpClient.Builder()
                    mOkHttpBuilder?.addInterceptor(LoggingInterceptorUtils())
                    okHttpClient = mOkHttpBuilder!!.build()
                    val builder = Retrofit.Builder().baseUrl(BASE_URL)
                    // Retrofit.Builder.build fails if BASE_URL is not a valid HTTP URL, so the
                    // first createApi call would throw.
                    retrofit = builder.client(okHttpClient!!).addConverterFactory(GsonConverterFactory.create()).build()
                }
            }
        }
        return retrofit
    }

    private fun getRetrofit2(): Retrofit? {
        if (retrofit2 == null) {
            synchronized(RetrofitManager::class.java) {
                if (retrofit2 == null) {
                    mOkHttpBuilder = OkHttpClient.Builder()
                    mOkHttpBuilder?.addInterceptor(LoggingInterceptorUtils())
                    okHttpClient = mOkHttpBuilder!!.build()
                    val builder = Retrofit.Builder().baseUrl(BASE_URL)
                    retrofit2 = builder.client(okHttpClient!!).addConverterFactory(ScalarsConverterFactory.create()).build()
                }
            }
        }
        return retrofit2
    }

    /**
     * Builds the common request parameters. params is merged last, so a caller's key overrides a common
     * one. For example, passing "userId" replaces the configured id.
     */
    fun setMap(params: HashMap<String, String>): HashMap<String, String> {
        // Example: params {"userId":"9"} yields userId "9", while user_id keeps the configured id,
        // because only the exact key is replaced.
        val map = HashMap<String, String>()
        val config = Config(EjyApp.getContext())
        val utils = AppUtils(EjyApp.getContext())
        // Both key spellings carry the same value so that either server convention finds it.
        map["userId"] = config.getInt("user_id").toString()
        map["user_id"] = config.getInt("user_id").toString()
        map["carType"] = config.getInt("cartype").toString()
        map["osType"] = 2.toString()
        map["os_type"] = 2.toString()
        val channel = WalleChannelReader.getChannel(EjyApp.getContext())
        // The channel entry is left out entirely when the channel is null or empty.
        if (!TextUtils.isEmpty(channel)) {
            map["channelName"] = channel.toString()
        }
        map["versionId"] = utils.versionName
        map["versionBuild"] = utils.versionCode.toString()
        map["version"] = utils.versionName
        if (config.getString("phone") != null) {
            map["telephone"] = config.getString("phone").toString()
        }
        // The stored values must be Strings, or the cast throws. Missing coordinates become empty
        // strings, not absent keys.
        val lat = SPUtils.get(EjyApp.getContext(), "latitude", "") as String
        val lng = SPUtils.get(EjyApp.getContext(), "longitude", "") as String
        map["logLongitude"] = lng
        map["longitude"] = lng
        map["logLatitude"] = lat
        map["latitude"] = lat
        map["logCityName"] = SPUtils.get(EjyApp.getContext(), "current_city_name", "") as String
        map.putAll(params)
        return map
    }

    /**
     * Fires a GET analytics event with type 3, action "click" and the given channel name as SC,
     * without waiting for or checking a result.
     */
    fun setMD(channelName: String) {
        val map = HashMap<String, String>()
        map["ET"] = "3"
        map["EV"] = "click"
        map["SC"] = channelName
        MyOkhttpUtils.getInstance().okHttpGetAnalytics(map)
    }

}
