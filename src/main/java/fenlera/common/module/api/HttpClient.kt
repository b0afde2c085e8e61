package fenlera.common.module.api

import fenlera.common.module.api.interceptor.HttpLoggingInterceptor
import fenlera.common.module.api.request.RequestService
import fenlera.common.module.api.response.HttpError
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder
import java.io.File
import java.lang.reflect.Type
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * OkHttp and Retrofit set up from an HttpClientConfig; bodies are read as text and parsed into the
 * caller's InfoResponse type.
 */
class HttpClient(val config: HttpClientConfig) {

    val okHttpClient: OkHttpClient = OkHttpClient.Builder().apply {
        connectTimeout(config.connectTimeout.first, config.connectTimeout.second)
        readTimeout(config.readTimeout.first, config.readTimeout.second)
        writeTimeout(config.writeTimeout.first, config.writeTimeout.second)
        retryOnConnectionFailure(config.retryOnConnectionFailure)
        config.cache?.let { cache(it) }
        config.dns?.let { dns(it) }
        config.interceptors.forEach { addInterceptor(it) }
        config.netInterceptors.forEach { addNetworkInterceptor(it) }
        if (config.openLog) {
            addInterceptor(HttpLoggingInterceptor(config.logger))
        }
    }.build()

    private val service: RequestService = Retrofit.Builder()
        .baseUrl(config.baseUrl.trimEnd('/') + "/")
        .addConverterFactory(ScalarsConverterFactory.create())
        .client(okHttpClient)
        .build()
        .create(RequestService::class.java)

    private fun headers(headers: Map<String, String>?): Map<String, String> =
        (config.headers ?: emptyMap()) + (headers ?: emptyMap())

    internal suspend fun <T> postJson(url: String, headers: Map<String, String>?, params: Map<String, Any?>, type: Type): Result<InfoResponse<T>> =
        call(type) { service.postJson(url, headers(headers), config.gson.toJson(params)) }

    internal suspend fun <T> get(url: String, headers: Map<String, String>?, params: Map<String, Any?>, type: Type): Result<InfoResponse<T>> {
        val query = params.filterValues { it != null }.mapValues { it.value.toString() }
        return call(type) { service.get(url, headers(headers), query) }
    }

    /**
     * Files in the map go as file parts, every other value as a form field.
     */
    suspend fun <T> postMultipart(url: String, map: Map<String, Any>, type: Type): ResponseHolder<T> {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            map.forEach { (key, value) ->
                if (value is File) {
                    addFormDataPart(key, value.name, RequestBody.create(MediaType.parse("application/octet-stream"), value))
                } else {
                    addFormDataPart(key, value.toString())
                }
            }
        }.build()
        val result = call<T>(type) { service.postOrigin(url, headers(null), body) }
        val response = result.getOrElse { return ResponseHolder.Error(toHttpError(it)) }
        return if (response.code == 200) ResponseHolder.Success(response.data)
        else ResponseHolder.Failure(response.code, response.msg ?: response.message)
    }

    /**
     * Runs a RequestService call and parses its body.
     */
    private suspend fun <T> call(type: Type, block: suspend () -> Response<String>?): Result<InfoResponse<T>> {
        return try {
            val response = block() ?: throw IllegalStateException("no response")
            if (!response.isSuccessful) {
                throw HttpException(response)
            }
            Result.success(config.gson.fromJson<InfoResponse<T>>(response.body(), type))
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    fun toHttpError(e: Throwable): HttpError = when (e) {
        is CancellationException -> HttpError(-2, e.message ?: "cancelled")
        is HttpException -> HttpError(e.code(), e.message())
        else -> HttpError(-1, e.message ?: e.javaClass.simpleName)
    }
}
