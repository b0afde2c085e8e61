package fenlera.common.module.api.response

import android.app.Application
import com.jeremyliao.liveeventbus.LiveEventBus
import fenlera.common.module.api.HttpClient
import fenlera.common.module.api.HttpClientConfig
import fenlera.common.module.api.interceptor.HeadersInterceptor
import fenlera.common.module.api.interceptor.TokenInterceptor
import java.lang.reflect.Type

/**
 * The modules' HTTP entry: paths relative to baseUrl, POST parameters as a JSON body, GET
 * parameters as the query, answers unwrapped from InfoResponse into a ResponseHolder.
 */
class CorHttp private constructor() {

    var baseUrl: String = ""

    lateinit var client: HttpClient
        private set

    fun init(application: Application) {
        val config = HttpClientConfig(baseUrl = baseUrl)
        config.interceptors.add(HeadersInterceptor(emptyMap()))
        config.interceptors.add(TokenInterceptor(application))
        client = HttpClient(config)
    }

    /**
     * With checkToken, an answer with the session-expired code posts "token_failure" with the
     * server's message, which the home screen turns into the log-in-again dialog.
     */
    suspend fun <T> post(
        url: String,
        headers: Map<String, String>? = null,
        params: Map<String, Any?>? = null,
        type: Type,
        checkToken: Boolean = true
    ): ResponseHolder<T> = unwrap(client.postJson(url, headers, params ?: emptyMap(), type), checkToken)

    suspend fun <T> get(
        url: String,
        headers: Map<String, String>? = null,
        params: Map<String, Any?>? = null,
        type: Type,
        checkToken: Boolean = true
    ): ResponseHolder<T> = unwrap(client.get(url, headers, params ?: emptyMap(), type), checkToken)

    private fun <T> unwrap(result: Result<InfoResponse<T>>, checkToken: Boolean): ResponseHolder<T> {
        val response = result.getOrElse { return ResponseHolder.Error(client.toHttpError(it)) }
        val message = response.msg ?: response.message
        return when {
            response.code == SUCCESS -> ResponseHolder.Success(response.data)
            response.data != null && !(checkToken && response.code == TOKEN_FAILURE) -> ResponseHolder.Success2(response.code, message, response.data)
            else -> {
                if (checkToken && response.code == TOKEN_FAILURE) {
                    LiveEventBus.get<String>("token_failure").post(message ?: "")
                }
                ResponseHolder.Failure(response.code, message)
            }
        }
    }

    companion object {
        private const val SUCCESS = 200
        private const val TOKEN_FAILURE = 9111

        @get:JvmName("instanceHolder")
        val instance: CorHttp by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CorHttp() }

        @JvmStatic
        fun getInstance(): CorHttp = instance
    }
}
