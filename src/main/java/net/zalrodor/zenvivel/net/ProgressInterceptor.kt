/*
 * A network interceptor that passes each response on with its body wrapped in a
 * ProgressResponseBody bound to the listener currently held by NetworkManager.
 */
package net.zalrodor.zenvivel.net

import net.zalrodor.zenvivel.kdownload.ProgressResponseBody
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * 带进度的拦截器
 */
internal class ProgressInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        //拿到进度下载监听
        return originalResponse.newBuilder().body(originalResponse.body()?.let {
            // No body or no listener leaves the body unchanged.
            NetworkManager.getProgressListener()?.let { listener -> ProgressResponseBody(it, listener) } ?: it
        }).build()
    }

}
