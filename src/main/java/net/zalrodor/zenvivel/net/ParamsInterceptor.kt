package net.zalrodor.zenvivel.net

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the common request parameters (NetworkManager.analyticsParams) to every call of the API
 * client: to the query of a GET and to the fields of a form POST. A parameter the request already
 * carries keeps its own value; other bodies (JSON, encrypted text) pass unchanged.
 */
class ParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val common = NetworkManager.analyticsParams(HashMap())
        if ("GET" == request.method()) {
            val url = request.url().newBuilder()
            for ((key, value) in common) {
                if (request.url().queryParameter(key) == null) {
                    url.addQueryParameter(key, value)
                }
            }
            return chain.proceed(request.newBuilder().url(url.build()).build())
        }
        val body = request.body()
        if ("POST" == request.method() && body is FormBody) {
            val form = FormBody.Builder()
            val present = HashSet<String>()
            for (i in 0 until body.size()) {
                form.addEncoded(body.encodedName(i), body.encodedValue(i))
                present.add(body.name(i))
            }
            for ((key, value) in common) {
                if (!present.contains(key)) {
                    form.add(key, value)
                }
            }
            return chain.proceed(request.newBuilder().post(form.build()).build())
        }
        return chain.proceed(request)
    }
}
