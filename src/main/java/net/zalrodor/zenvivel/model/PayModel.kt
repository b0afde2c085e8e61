/*
 * Fetches the available payment types by sending the common parameters as a JSON body, together
 * with the stored session key and the current time in milliseconds. The result is delivered
 * asynchronously to the callback, and nothing is sent if mApi is null.
 */
package net.zalrodor.zenvivel.model

import com.google.gson.Gson
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.net.ApiClient
import net.zalrodor.zenvivel.utils.SpUtils
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Callback

class PayModel : SuperModel() {
    fun getPayWayList(map: HashMap<String, String>, callback: Callback<ChoosePayWayBean>) {
        val params = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        val mSessionKey = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        mApi?.getPaymentTypes(
            mSessionKey,
            "${System.currentTimeMillis()}",
            body
        )?.enqueue(callback)
    }
}
