/*
 * Reports the parameters of outgoing requests to EventReporter, then lets each request continue
 * unchanged down the OkHttp chain. intercept picks what to report by method: a GET's query
 * parameters, a POST's JSON body through reportRequest, or a POST's query parameters when the body
 * is empty. reportRequest validates the body and flattens it with jsonToMap into a string of
 * &key=value pairs. Requests to the analytics host, other methods, and requests with nothing to
 * report are forwarded without a report.
 */
package net.zalrodor.zenvivel.net

import android.text.TextUtils
import com.orhanobut.logger.Logger
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap

class AnalyticsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // 上报请求params和请求url
        val request = chain.request()
        val url = request.url().toString()
        // Calls to the analytics host (CollectApi's base URL) or to its collector path, where a setting
        // points every host at one server, pass through unreported so reporting
        // traffic is not itself reported.
        if (url.startsWith("https://analytics.fuelstation.example") || request.url().encodedPath().endsWith("/collect")) {
            return chain.proceed(request)
        }
        // Reporting happens before chain.proceed, so a request is reported even if the call later
        // fails; methods other than GET and POST fall through to the final proceed unreported.
        val method = request.method()
        if ("POST" == method) {
            if (request.body() == null) {
                return chain.proceed(request)
            }
            // The body is written into an in-memory buffer and decoded as UTF-8, so a form body
            // such as a=1&b=2 arrives as non-empty text that reportRequest then skips because it
            // does not start with a brace.
            val buffer = Buffer()
            request.body()!!.writeTo(buffer)
            val postStr = buffer.readByteString().utf8()
            if (!TextUtils.isEmpty(postStr)) {
                reportRequest(postStr, request)
            } else {
                val postParamsUrl = request.url().newBuilder().build()
                val nameSet = postParamsUrl.queryParameterNames()
                if (nameSet.size == 0) {
                    return chain.proceed(request)
                }
                val stringBuffer = StringBuffer()
                for (name in nameSet) {
                    // queryParameter returns only the first value of a repeated name, and a name
                    // with no value yields null, so ?a=1&a=2&b becomes &a=1&b=null.
                    val paramValue = postParamsUrl.queryParameter(name)
                    stringBuffer.append("&$name=$paramValue")
                }
                EventReporter.getInstance()
                    .sendBuriedPoint(request.url().toString(), stringBuffer.toString())
            }
        } else if ("GET" == method) {
            val builder = request.url().newBuilder().build()
            val nameSet = builder.queryParameterNames()
            if (nameSet.size == 0) {
                return chain.proceed(request)
            }
            val buffer = StringBuffer()
            for (name in nameSet) {
                val paramValue = builder.queryParameter(name)
                buffer.append("&$name=$paramValue")
            }
            EventReporter.getInstance().sendBuriedPoint(request.url().toString(), buffer.toString())
        }
        return chain.proceed(request)
    }

    /**
     * 把 json 格式的请求体拆成参数串上报埋点
     */
    fun reportRequest(postStr: String, request: Request) {
        // Only text that starts with a brace is considered; JSON arrays and bodies with leading
        // whitespace are dropped without a report.
        if (!postStr.startsWith("{")) {
            return
        }
        // 先校验是否是合法 json
        try {
            JSONObject(postStr)
        } catch (e: JSONException) {
            Logger.d("异常 json2Map: ", e)
            return
        }
        // The text has already parsed as an object, so jsonToMap takes its brace branch. HashMap
        // does not keep key order, and nested values print in map form, so
        // {"id":5,"tags":["x","y"]} gives &id=5&tags={0=x, 1=y} with the keys in any order.
        val map: MutableMap<String, Any?>? = jsonToMap(postStr)
        val paramBuffer = StringBuffer()
        for ((key, value) in map!!) {
            paramBuffer.append("&$key=$value")
        }
        EventReporter.getInstance().sendBuriedPoint(request.url().toString(), paramBuffer.toString())
    }

    /**
     * 把 json 字符串递归解析成 Map，解析失败返回 null
     */
    private fun jsonToMap(strJson: String): MutableMap<String, Any?>? {
        var strJson = strJson
        var returnData: MutableMap<String, Any?>? = null
        // Characters up to space, including tabs and newlines, are trimmed so that the first
        // character decides the branch; callers must pass text that is non-empty after trimming,
        // because strJson[0] is read with no length check.
        strJson = strJson.trim { it <= ' ' }
        returnData = HashMap()
        var jsonObject: JSONObject? = null
        try {
            if (strJson[0] == '[') {
                val jsonArray = JSONArray(strJson)
                var jsonValue: Any? = null
                var i = 0
                val len = jsonArray.length()
                while (i < len) {
                    jsonValue = jsonArray[i]
                    if (jsonValue is JSONArray || jsonValue is JSONObject) {
                        // Array elements are keyed by their index as a string and nested
                        // containers recurse; scalars go through getString, so a JSON null becomes
                        // the text null.
                        returnData[i.toString() + ""] =
                            jsonToMap(jsonValue.toString().trim { it <= ' ' })
                    } else {
                        returnData[i.toString() + ""] = jsonArray.getString(i)
                    }
                    i++
                }
            } else if (strJson[0] == '{') {
                jsonObject = JSONObject(strJson)
                val keyIter: Iterator<*> = jsonObject.keys()
                var key: String
                var value: Any?
                var valueMap: Map<String, Any?>? = null
                while (keyIter.hasNext()) {
                    key = keyIter.next() as String
                    value = jsonObject[key]
                    // Scalars are stored as trimmed strings, so numbers and booleans lose their
                    // type; a failed nested parse is caught inside the recursive call and stored
                    // here as null rather than failing the outer map.
                    if (value is JSONArray || value is JSONObject) {
                        valueMap = jsonToMap(value.toString().trim { it <= ' ' })
                        returnData[key] = valueMap
                    } else {
                        returnData[key] = value.toString().trim { it <= ' ' }
                    }
                }
            } else {
                // Text led by neither bracket is logged and an empty map is returned, not null;
                // null comes only from a JSONException.
                Logger.d("异常 json2Map: " + "字符串格式错误")
            }
        } catch (e: JSONException) {
            Logger.d("异常 json2Map: ", e)
            return null
        }
        return returnData
    }
}
