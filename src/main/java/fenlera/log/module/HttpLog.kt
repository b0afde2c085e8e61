/*
 * Collects the details of one HTTP exchange in mutable fields and writes them as a single debug
 * log entry. The caller sets the fields, and print reads them only when LogUtil is open. Headers
 * and a JSON response are pretty-printed with a two-space indent. Parse failures are reported
 * through LogUtil at error level and show as null in the entry.
 */
package fenlera.log.module

import android.util.Log
import fenlera.log.module.LogUtil.getEscape
import fenlera.log.module.LogUtil.throwable
import org.json.JSONArray
import org.json.JSONObject

class HttpLog {
    var url: String? = null
    var method: String? = null
    var time: String? = null
    var headers: Map<String, Any?>? = null
    var request: String? = null
    var response: String? = null

    private fun headers(): String? {
        val headers = headers ?: return null
        return try {
            JSONObject(headers).toString(2).getEscape()
        } catch (e: Exception) {
            e.throwable()
            null
        }
    }

    /**
     * Text that starts with { or [ after trimming is reindented. Any other text is returned
     * untrimmed, and malformed JSON yields null.
     */
    private fun json(text: String?): String? {
        if (text == null) return null
        return try {
            val message = text.trim()
            var result: String? = text

            if (message.startsWith("{")) {
                val jsonObject = JSONObject(message)
                result = jsonObject.toString(2).getEscape()
            } else if (message.startsWith("[")) {
                val jsonArray = JSONArray(message)
                result = jsonArray.toString(2).getEscape()
            }
            result
        } catch (e: Exception) {
            e.throwable()
            null
        }
    }

    /**
     * Prints a log
     */
    fun print() {
        if (!LogUtil.isOpen()) return

        // Null fields print as the word null, so an unset time prints as nullms. The request is
        // only unescaped, never reformatted.
        Log.println(
            Log.DEBUG,
            TAG, """
            | 
            |$URL${url.getEscape()}
            |$METHOD${method.getEscape()}
            |$TIME${time}ms
            |$HEADERS${headers()}
            |$REQUEST${request.getEscape()}
            |$RESPONSE${json(response)}
        """.trimMargin()
        )
    }

    companion object {
        private const val TAG = "HttpLog"

        private const val URL = "Url："
        private const val METHOD = "Method："
        private const val TIME = "Time："
        private const val HEADERS = "Headers："
        private const val REQUEST = "Request："
        private const val RESPONSE = "Response："

        @JvmStatic
        fun builder(): HttpLogBuilder {
            return HttpLogBuilder()
        }
    }
}
