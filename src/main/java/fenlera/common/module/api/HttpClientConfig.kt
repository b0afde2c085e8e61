/*
 * Holds OkHttp client settings with defaults: timeouts as amount-and-unit pairs, optional headers,
 * cache and DNS, two interceptor lists, retry and logging flags, and a Gson instance.
 */
package fenlera.common.module.api

import com.google.gson.Gson
import fenlera.common.module.api.interceptor.HttpLoggingInterceptor
import okhttp3.Cache
import okhttp3.Dns
import okhttp3.Interceptor
import java.util.concurrent.TimeUnit

/**
 * The interceptor lists are val but mutable, so callers add entries to them instead of replacing
 * them, and copy() shares the same lists.
 */
data class HttpClientConfig(
    var baseUrl: String = "",
    var connectTimeout: Pair<Long, TimeUnit> = 10L to TimeUnit.SECONDS,
    var readTimeout: Pair<Long, TimeUnit> = 20L to TimeUnit.SECONDS,
    var writeTimeout: Pair<Long, TimeUnit> = 20L to TimeUnit.SECONDS,
    var headers: Map<String, String>? = null,
    var cache: Cache? = null,
    var dns: Dns? = null,
    val interceptors: ArrayList<Interceptor> = ArrayList(),
    val netInterceptors: ArrayList<Interceptor> = ArrayList(),
    var retryOnConnectionFailure: Boolean = true,
    var openLog: Boolean = false, // 日志默认关闭
    var logger: HttpLoggingInterceptor.Logger? = null,
    var gson: Gson = Gson()
) {

    companion object {
        /**
         * Lets Java call HttpClientConfig.builder() directly rather than through Companion.
         */
        @JvmStatic
        fun builder() = HttpClientConfigBuilder()
    }
}
