/*
 * Builds Retrofit service proxies for an interface class, choosing the base URL from that class
 * and an optional system property. Every proxy shares one OkHttp client carrying
 * RxOutLogInterceptor. createGson gives services that parse JSON through Gson and may return
 * RxJava 2 types; createString gives services that convert bodies as plain scalars.
 */
package fenlera.common.module.api.rxhttp

import fenlera.common.module.api.response.CorHttp
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * 网站的请求
 */
class RxRetrofitFactory {
    companion object {
        /**
         * Built once with the companion object and reused by every Retrofit instance, so all
         * services share its connection pool and interceptor.
         */
        private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
                .addInterceptor(
                        RxOutLogInterceptor()
                ).build()

        private fun <T> getBaseUrl(c: Class<T>): String {
            // The setting net.zalrodor.zenvivel.server points these hosts at a server of the
            // caller's choosing (the stand-in server in the tests).
            val server = System.getProperty("net.zalrodor.zenvivel.server")
            return if (c == RxNetWorkTask::class.java) {
                server?.plus("/gateway/portal-service/") ?: "https://api.app.example/gateway/portal-service/"
            } else if (c == RxAppServiceFile::class.java) {
                server ?: "https://upload.app.example"
            } else if (c == AbTestService::class.java) {
                server ?: "http://pre.app.example"
            } else if (c == TuiSongService::class.java) {
                CorHttp.getInstance().baseUrl
            } else if (c == OfficeService::class.java) {
                CorHttp.getInstance().baseUrl
            } else {
                server?.plus("/gateway/portal-service/") ?: "https://api.app.example/gateway/portal-service/"
            }
        }

        /**
         * A new Retrofit is built on each call; only the client is shared.
         */
        fun <T> createGson(clazz: Class<T>): T {
            return Retrofit.Builder()
                    .baseUrl(getBaseUrl(clazz))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(okHttpClient)
                    .build()
                    .create(clazz)
        }

        /**
         * Differs from createGson only in the converter passed and in adding no Rx call adapter.
         */
        fun <T> createString(clazz: Class<T>): T {
            return Retrofit.Builder()
                    .baseUrl(getBaseUrl(clazz))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(okHttpClient)
                    .build()
                    .create(clazz)
        }
    }
}
