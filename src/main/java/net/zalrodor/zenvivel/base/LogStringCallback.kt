/*
 * Response handler for requests whose results need no handling. The response body and any error
 * are only written to the debug log, and the request id is ignored.
 */
package net.zalrodor.zenvivel.base

import com.orhanobut.logger.Logger
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call

class LogStringCallback internal constructor() : StringCallback() {
    override fun onResponse(response: String, id: Int) {
        Logger.d(response)
    }

    override fun onError(call: Call, e: Exception, id: Int) {
        Logger.d(e.toString())
    }
}
