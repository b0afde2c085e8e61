/*
 * Sends the price-input panel's requests: oil price info, payment card state, pay-way options and
 * identity audit state. Every call reads the session key from SpUtils as the authorization value
 * and adds the current time in milliseconds as a string. The two methods that take a map send it
 * with common params as a JSON body. All requests are enqueued on mApi and answer through the
 * given callback.
 */
package net.zalrodor.zenvivel.model

import com.google.gson.Gson
import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.net.ApiClient
import net.zalrodor.zenvivel.utils.SpUtils

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Callback

/**
 * 油站底部输入金额（Model）
 */
class InputPriceModel : SuperModel() {

    fun getPayInfoData(map: HashMap<String, String>, callback: Callback<OilDataBean>) {
        val json = Gson().toJson(ApiClient.instance.buildCommonParams(map))
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        // The default of "" means a missing session key sends an empty authorization. The cast
        // throws ClassCastException if a non-String value is stored under that key.
        val authorization = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        // Appending "" changes nothing, so this timestamp is the same millisecond string that
        // checkCardState sends.
        mApi?.getOilPriceInfo(authorization, System.currentTimeMillis().toString() + "", requestBody)?.enqueue(callback)
    }

    fun checkCardState(callback: Callback<UserPaymentStateBean>){
        val authorization = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        // No body is sent here, only the authorization and timestamp.
        mApi?.getPaymentState(authorization, System.currentTimeMillis().toString())?.enqueue(callback)
    }

    fun getPayWayList(map: HashMap<String, String>, callback: Callback<ChoosePayWayBean>) {
        val json = Gson().toJson(ApiClient.instance.buildCommonParams(map))
        // The whole request JSON, common params included, is written to the log before sending.
        Logger.d(json)
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
        val authorization = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        mApi?.getPaymentOptions(authorization, System.currentTimeMillis().toString() + "", requestBody)?.enqueue(callback)
    }

    fun identityAuditStateBean(callback: Callback<IdentityAuditStateBean>){
        val authorization = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        mApi?.getIdentityAuditState(authorization, System.currentTimeMillis().toString() + "")?.enqueue(callback)
    }
}
