package fenlera.common.module.api.interceptor

import fenlera.log.module.HttpLog
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each exchange (url, method, time, headers, request and response bodies) as one HttpLog
 * entry, or hands the entry's text to the given logger.
 */
class HttpLoggingInterceptor(private val logger: Logger? = null) : Interceptor {

    interface Logger {
        fun log(message: String)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        val response = chain.proceed(request)
        val requestBody = request.body()?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() }
        val responseBody = response.peekBody(Long.MAX_VALUE).string()
        val headers = request.headers().names().associateWith { request.header(it) }
        val log = HttpLog.builder()
            .setUrl(request.url().toString())
            .setMethod(request.method())
            .setTime((System.currentTimeMillis() - start).toString())
            .setHeaders(headers)
            .setRequest(requestBody)
            .setResponse(responseBody)
            .build()
        if (logger != null) {
            logger.log("${request.method()} ${request.url()} -> ${response.code()} $responseBody")
        } else {
            log.print()
        }
        return response
    }
}
