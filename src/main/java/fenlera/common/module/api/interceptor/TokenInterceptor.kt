/*
 * Inspects each response after it returns. When a text-like body is a JSON object whose code is
 * 9111, it treats the session as expired: it clears the login state in StoreUtils and sends a
 * broadcast with action "9111" carrying the server message. Bodies are read from a clone of the
 * buffered source, so the response body is returned unconsumed.
 */
package fenlera.common.module.api.interceptor

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import fenlera.common.module.api.dto.TokenModel
import fenlera.common.module.utils.StoreUtils
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class TokenInterceptor(var context: Context) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val responseBody = response.body()
        val source = responseBody?.source()
        val contentType = responseBody?.contentType()
        val subtype = contentType?.subtype()
        // The subtype check runs before isTokenExpired, so bodies that are not text are never
        // buffered.
        if (subtype != null
            && (subtype.contains("json")
                    || subtype.contains("xml")
                    || subtype.contains("plain")
                    || subtype.contains("html"))
            && isTokenExpired(response)
        ) {
            val charset = contentType?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
            // This reads the buffer that copyBuffer already filled during isTokenExpired, and it
            // uses the content-type charset rather than the default one.
            val str = source?.buffer?.clone()?.readString(charset)
            if (str != null) {
                val index = str.lastIndexOf("}")
                // Only text that starts with '{' and ends with '}' is parsed into TokenModel.
                if (str.startsWith("{") && index > 0 && str.length - 1 == index) {
                    StoreUtils.instance.put("is_login", false)
                    StoreUtils.instance.put("session_key", "")
                    StoreUtils.instance.put("user_id", "")
                    val tokenModel = Gson().fromJson(str, TokenModel::class.java)
                    val intent = Intent()
                    intent.putExtra("msg", tokenModel.message)
                    intent.action = "9111"
                    context.sendBroadcast(intent)
                }
            }
        }
        return response
    }

    private fun isTokenExpired(response: Response): Boolean {
        val code = getCode(copyBuffer(response.body()))
        return code == 9111
    }

    /**
     * Returns 200 for null, for text that is not an object, or when code is missing. For example,
     * {"code":9111} gives 9111.
     */
    private fun getCode(response: String?): Int {
        if (response == null) {
            return 200
        }
        val index = response.lastIndexOf("}")
        if (response.startsWith("{") && index > 0 && response.length - 1 == index) {
            val data = JSONObject(response)
            return data.optInt("code", 200)
        }
        return 200
    }

    private fun copyBuffer(body: ResponseBody?): String? {
        val source = body?.source()
        // Requesting Long.MAX_VALUE buffers the whole body in memory, so the clone holds all of
        // it.
        source?.request(Long.MAX_VALUE)
        val buffer = source?.buffer
        return buffer?.clone()?.readString(Charset.defaultCharset())
    }

}
