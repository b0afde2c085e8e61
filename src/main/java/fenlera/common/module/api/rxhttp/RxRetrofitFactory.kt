package fenlera.common.module.api.rxhttp

import fenlera.common.module.api.response.CorHttp
import okhttp3.OkHttpClient
import retrofit2.adapter.rxjava2.c_2
import retrofit2.o_2
import tc.a

/**
 * 网站的请求
 */
class RxRetrofitFactory {
    companion object {
        /**
         * One client with the logging interceptor is shared by every service built here.
         */
        private val okHttpClient: OkHttpClient = OkHttpClient.Builder()
                .addInterceptor(
                        RxOutLogInterceptor()
                ).build()

        /**
         * Chooses the base URL by service interface; an interface not listed falls back to the
         * same portal gateway as RxNetWorkTask.
         */
        private fun <T> getBaseUrl(c: Class<T>): String {
            return if (c == RxNetWorkTask::class.java) {
                "https://api.app.example/gateway/portal-service/"
            } else if (c == RxAppServiceFile::class.java) {
                "https://upload.app.example"
            } else if (c == AbTestService::class.java) {
                "http://pre.app.example"
            } else if (c == TuiSongService::class.java) {
                // Read from CorHttp on each create call, so a later change there reaches only
                // services created afterwards.
                CorHttp.getInstance().baseUrl
            } else if (c == OfficeService::class.java) {
                CorHttp.getInstance().baseUrl
            } else {
                "https://api.app.example/gateway/portal-service/"
            }
        }

        fun <T> createGson(clazz: Class<T>): T {
            return o_2.b_2()
                    .c(getBaseUrl(clazz))
                    .b(a.f())
                    .a(c_2.d())
                    .j(okHttpClient)
                    .f()
                    .g(clazz)
        }

        /**
         * Differs from createGson only in the converter passed and in adding no c_2.d() adapter.
         */
        fun <T> createString(clazz: Class<T>): T {
            return o_2.b_2()
                    .c(getBaseUrl(clazz))
                    .b(uc.c_2.f())
                    .j(okHttpClient)
                    .f()
                    .g(clazz)
        }
    }
}
