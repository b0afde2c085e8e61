/*
 * StringCallback that only logs: a response body and the string form of any error both go to
 * Logger.d, and the request id is ignored.
 */
package net.zalrodor.zenvivel.ktactivity

import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.callback.StringCallback

import okhttp3.Call

class LoggingStringCallback : StringCallback() {
    override fun onResponse(response: String, id: Int) {
        Logger.d(response)
    }

    override fun onError(call: Call, e: Exception, id: Int) {
        Logger.d(e.toString())
    }
}
