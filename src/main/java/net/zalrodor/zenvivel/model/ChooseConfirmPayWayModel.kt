/*
 * Sends the payment requests behind the confirm-pay screen and returns each result only through
 * the caller's Retrofit Callback, since every call is enqueued rather than executed. Nearly every
 * method follows one path: read the session from SpUtils, build a UTF-8 JSON body with Gson where
 * needed, then choose a route by newHome. When newHome is 1, the ApiService from NetworkManager is
 * called with a full URL from DynamicUrl that carries the session and the current milliseconds.
 * Any other value sends the same data through the matching mApi method, with session and time as
 * separate arguments. No state is kept between calls, so they may run in any order.
 */
package net.zalrodor.zenvivel.model

import com.google.gson.Gson
import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.net.ApiClient
import net.zalrodor.zenvivel.net.ApiService
import net.zalrodor.zenvivel.net.DynamicUrl
import net.zalrodor.zenvivel.net.NetworkManager
import net.zalrodor.zenvivel.utils.SpUtils

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Callback

/**
 * Declares no fields of its own; it reads newHome and mApi from SuperModel on every call, so
 * changing either between calls changes the route taken.
 */
class ChooseConfirmPayWayModel : SuperModel(){
    /**
     * 查询绑定卡的状态
     *
     */
    fun checkCardState(callback: Callback<UserPaymentStateBean>) {

        // The session defaults to an empty string when none is stored, and the cast expects the
        // stored value to be a String. With session "abc" and time 42, the new-route URL is the
        // DynamicUrl result for the key followed by "abc/42".
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        // Only newHome equal to 1 takes the DynamicUrl route; 0 or any other value falls back to
        // mApi.
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).getUserPaymentState(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_ORDER_CHECKPAYMENTSTATE")+mSession+"/"+System.currentTimeMillis()).enqueue(callback)
        }else{
            // If mApi is null, the safe calls skip the request entirely, so the callback never
            // fires and the caller gets no answer.
            mApi?.getPaymentState(mSession, System.currentTimeMillis().toString())?.enqueue(callback)
        }

    }

    /**
     * 获取优惠券 积分
     */
    fun getDiscountData(map:HashMap<String, String>,callback: Callback<ChoosePayDiscountBean>) {
        // The map first goes through ApiClient.buildCommonParams. Both the debug log and the
        // request body are Gson JSON of that processed result, so the log shows the fields that
        // are sent.
        var filterUrl = ApiClient.buildCommonParams(map)
        Logger.d(Gson().toJson(filterUrl))
        // The media type names UTF-8 explicitly, so the JSON string is encoded as UTF-8 bytes,
        // including any non-ASCII values in the map.
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                filterUrl
            )
        )

        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            // On the new route, session and timestamp travel in the URL path while the discount
            // parameters travel in the body.
            NetworkManager.getService(ApiService::class.java).postChoosePayDiscountSecond(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_ORDER_PAY_DISCOUNT")+mSession +"/"+System.currentTimeMillis(),body).enqueue(callback)
        }else{
            mApi?.getPayDiscountObjects(mSession, System.currentTimeMillis().toString(),body)?.enqueue(callback)
        }

    }

    /**
     * 获取支付方式
     *
     */
    fun getPayWayList(map:HashMap<String, String>,callback: Callback<NoCardBankListBean>) {
        var filterUrl = ApiClient.buildCommonParams(map)
        Logger.d(Gson().toJson(filterUrl))
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                filterUrl
            )
        )
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).postNoCardBankList(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_STATION_GENERICINFO")+ mSession +"/"+System.currentTimeMillis(), body).enqueue(callback)
        }else{
            mApi?.getGenericBankInfo(mSession,  System.currentTimeMillis().toString(), body)?.enqueue(callback)
        }

    }

    /**
     * 获取支付方式
     *
     */
    fun getPaymentList(map:HashMap<String, String>,callback: Callback<PayWayListBean>) {
        // Builds the body the same way as getPayWayList but skips the debug log.
        var filterUrl = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                filterUrl
            )
        )
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).postPayWayList(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_ORDER_GET_PAYMENT_LIST")+mSession+"/"+System.currentTimeMillis(), body).enqueue(callback)
        }else{
            mApi?.calculatePayment(mSession, System.currentTimeMillis().toString(), body)?.enqueue(callback)
        }

    }

    /**
     * 获取支付方式（第二套接口）
     *
     */
    fun getPaymentList2(map:HashMap<String, String>,callback: Callback<PayWayListBean>) {
        // Same shape as getPaymentList, but it uses the APP_ORDER_GET_PAYMENT_LIST2 key on the new
        // route and getLastPaymentList on the old one, and the result type is the same
        // PayWayListBean.
        var filterUrl = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                filterUrl
            )
        )
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).postPayWayListSecond(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_ORDER_GET_PAYMENT_LIST2")+mSession+"/"+System.currentTimeMillis(), body).enqueue(callback)
        }else{
            mApi?.getLastPaymentList(mSession, System.currentTimeMillis().toString(), body)?.enqueue(callback)
        }

    }

    /**
     * 无卡支付
     *
     */
    fun noCardPay(map:HashMap<String, String>,callback: Callback<NoCardPayBean>) {
        var filterUrl = ApiClient.buildCommonParams(map)
        Logger.d(Gson().toJson(filterUrl))
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                filterUrl
            )
        )
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            // The URL is still key base + session + "/" + millis; the concatenation only wraps
            // onto the next line inside the argument list.
            NetworkManager.getService(ApiService::class.java).postNoCardPay( DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_STATION_ORDER_SUB")+mSession
                + "/" + System.currentTimeMillis(), body).enqueue(callback)
        }else{
            mApi?.submitGenericOrder(mSession,  System.currentTimeMillis().toString(), body)?.enqueue(callback)
        }

    }

    /**
     * 发送银行验证码
     *
     */
    fun sendBankCode(map:HashMap<String, String>,callback: Callback<NoCardSendCodeBean>) {
        var filterUrl = ApiClient.buildCommonParams(map)
        Logger.d(Gson().toJson(filterUrl))
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                filterUrl
            )
        )
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).postNoCardSendCode(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_ORDER_GENERIC_CODE") +mSession +"/"+System.currentTimeMillis(), body).enqueue(callback)
        }else{
            mApi?.getGenericOrderCode(mSession, System.currentTimeMillis().toString(),body)?.enqueue(callback)
        }

    }

    /**
     * 工银支付
     *
     */
    fun getIcbcData(map:HashMap<String, Any>,callback: Callback<IcbcBean>) {
        // This body is the caller's map serialized as-is, with Any values and no buildCommonParams
        // step. Neither route adds a session or timestamp, and on the old route payGateway
        // receives only the body.
        Logger.d(Gson().toJson(map))
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                map
            )
        )
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).postIcbc(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_ORDER_API_GATEWAY"),body).enqueue(callback)
        }else{
            mApi?.payGateway( body)?.enqueue(callback)
        }

    }

    /**
     * 查询身份审核状态
     */
    fun identityAuditStateBean(callback: Callback<IdentityAuditStateBean>) {

        // A bodyless request: everything the server gets is the session and the timestamp, in the
        // path or as arguments.
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).getIdentityAudit(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_MYPAGE_CHECKUSERIDENTITY")+mSession +"/"+System.currentTimeMillis()).enqueue(callback)
        }else{
            mApi?.getIdentityAuditState(mSession, System.currentTimeMillis().toString())?.enqueue(callback)
        }

    }

}
