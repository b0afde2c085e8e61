/*
 * Sends the payment-selection screen's network requests. Each method turns the caller's parameter
 * map into a UTF-8 JSON body, reads the stored session key, and queues an asynchronous DataApi
 * call. The response or failure goes to the caller's Retrofit Callback. Every method except
 * getIcbcData first passes the map through RetrofitManager.setMap and sends the session key plus
 * the current time in milliseconds. getIcbcData sends the map unchanged and sends neither of those
 * values. The only shared state is dataApi, so the methods can be called in any order.
 */
package net.zalrodor.zenvivel.model

import com.google.gson.Gson

import java.util.HashMap

import net.zalrodor.zenvivel.EjyApp
import net.zalrodor.zenvivel.net.ApiClient
import net.zalrodor.zenvivel.net.DataApi
import net.zalrodor.zenvivel.net.RetrofitManager
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.SPUtils

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Callback

class ChoosePayWayModel2:SuperModel() {
    // The pay-way calls below are the DataApi names (same paths as ApiService2, other method names).
    private val dataApi: DataApi? = ApiClient.createGsonService(DataApi::class.java)
    //折扣接口
    fun getDiscountData(map: HashMap<String, String>, callback: Callback<ChoosePayDiscountBean>) {
        // The body is built from params, not from map, so whatever setMap adds or changes is what
        // the server receives.
        val params = RetrofitManager.setMap(map)
        DebugLog.i(Gson().toJson(params))
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        // The cast throws ClassCastException if a value that is not a String is stored under this
        // key.
        val sessionKey = SPUtils.get(EjyApp.getContext(), "session_key", "") as String
        // The timestamp is the epoch-millisecond clock as a decimal string, read at call time, so
        // two calls get different values unless they fall in the same millisecond.
        dataApi?.getDiscountData(sessionKey, System.currentTimeMillis().toString(), body)?.enqueue(callback)
    }
    //获取支付方式列表
    fun getPaymentList(map: HashMap<String, String>, callback: Callback<PayWayListBean>) {
        val params = RetrofitManager.setMap(map)
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        val sessionKey = SPUtils.get(EjyApp.getContext(), "session_key", "") as String
        dataApi?.getPaymentList(sessionKey, System.currentTimeMillis().toString(), body)?.enqueue(callback)
    }
    //获取用户余额支付状态
    fun checkCardState(callback: Callback<UserPaymentStateBean>) {
        val sessionKey = SPUtils.get(EjyApp.getContext(), "session_key", "") as String
        // Sends only the two header values and no body.
        dataApi?.checkCardState(sessionKey, System.currentTimeMillis().toString())?.enqueue(callback)
    }
    //获取用户认证状态
    fun identityAuditStateBean(callback: Callback<IdentityAuditStateBean>) {
        val sessionKey = SPUtils.get(EjyApp.getContext(), "session_key", "") as String
        dataApi?.identityAuditStateBean(sessionKey, System.currentTimeMillis().toString())?.enqueue(callback)
    }
    //获取无卡支付所需的银行卡信息列表
    fun getPayWayList(map: HashMap<String, String>,callback: Callback<NoCardBankListBean>) {
        val params = RetrofitManager.setMap(map)
        DebugLog.i(Gson().toJson(params))
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        val sessionKey = SPUtils.get(EjyApp.getContext(), "session_key", "") as String
        // Calls getPayWayList3 and returns the no-card bank list, not the PayWayListBean that
        // getPaymentList returns.
        dataApi?.getPayWayList3(sessionKey, System.currentTimeMillis().toString(), body)?.enqueue(callback)
    }
    //请求银行短信验证码
    fun sendBankCode(map: HashMap<String, String>, callback: Callback<NoCardSendCodeBean>) {
        val params = RetrofitManager.setMap(map)
        DebugLog.i(Gson().toJson(params))
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        val sessionKey = SPUtils.get(EjyApp.getContext(), "session_key", "") as String
        dataApi?.sendBankCode(sessionKey, System.currentTimeMillis().toString(), body)?.enqueue(callback)
    }
    //选择无卡支付
    fun noCardPay(map: HashMap<String, String>, callback: Callback<NoCardPayBean>) {
        val params = RetrofitManager.setMap(map)
        DebugLog.i(Gson().toJson(params))
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))
        val sessionKey = SPUtils.get(EjyApp.getContext(), "session_key", "") as String
        dataApi?.noCardPay(sessionKey, System.currentTimeMillis().toString(), body)?.enqueue(callback)
    }
    //工行模式获取单号
    fun getIcbcData(map: HashMap<String, Any>, callback: Callback<IcbcBean>) {
        // The map takes Any values, so nested objects serialize as JSON objects, and it skips
        // setMap.
        DebugLog.i(Gson().toJson(map))
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map))
        dataApi?.getIcbcData(body)?.enqueue(callback)
    }
}
