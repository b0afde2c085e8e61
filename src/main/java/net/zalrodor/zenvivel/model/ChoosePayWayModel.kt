/*
 * Issues the server requests for the pay-way selection flow, including payment options, card-less
 * payment, bank codes, identity and card checks, and wallet records that are read, saved and
 * deleted per user. Each request reads the session from SpUtils and routes on newHome. When it is
 * 1, a full URL is built from DynamicUrl with the session and milliseconds in the path; any other
 * value calls the matching mApi method with them as arguments. Calls are enqueued and answer only
 * through the caller's Callback, and the class keeps no state, so no call order is required.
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
 * Has no fields of its own; newHome and mApi come from SuperModel and are read again on every
 * call.
 */
class ChoosePayWayModel : SuperModel() {

    /**
     * 获取支付方式
     */
    fun getPayWayList(map: HashMap<String, String>,callback: Callback<NoCardBankListBean>) {

        // The processed map is serialized twice, once for the debug log and once for the body, so
        // both show the same fields.
        val filterUrl = ApiClient.buildCommonParams(map)
        Logger.d(Gson().toJson(filterUrl))
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                filterUrl
            )
        )
        // An empty string is used when no session is stored. With session "abc" and time 42, the
        // new-route URL ends in "abc/42".
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String


        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).postNoCardBankList(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_STATION_GENERICINFO")+mSession+"/"+System.currentTimeMillis(), body).enqueue(callback)
        }else{
            // With a null mApi nothing is sent, and the callback is never invoked.
            mApi?.getGenericBankInfo(mSession, System.currentTimeMillis().toString(), body)?.enqueue(callback)
        }


    }

    /**
     * 查询ABC银行开关
     */
    fun isAbcSwitch(callback: Callback<ABCSwitchBean>) {

        // This request ignores newHome: it always passes 1 to getRequestUrl and always uses the
        // NetworkManager service, with no session, no timestamp and no mApi fallback.
        NetworkManager.getService(ApiService::class.java).getAbcSwitch(DynamicUrl.lazyInstance.getRequestUrl(1,"APP_COMMON_BANK_FLAG"))
            .enqueue(callback)
    }

    /**
     * 获取支付方式
     */
    fun getPaymentList(map: HashMap<String, String>,callback: Callback<PayWayListBean>) {
        // Same body construction as getPayWayList but without the debug log.
        val filterUrl = ApiClient.buildCommonParams(map)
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
     * 无卡支付
     */
    fun noCardPay(map: HashMap<String, String>,callback: Callback<NoCardPayBean>) {
        val filterUrl = ApiClient.buildCommonParams(map)
        Logger.d(Gson().toJson(filterUrl))
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                filterUrl
            )
        )
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            // The session and timestamp go in the path on this route; the order fields go in the
            // JSON body.
            NetworkManager.getService(ApiService::class.java).postNoCardPay(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_STATION_ORDER_SUB")+mSession  + "/" + System.currentTimeMillis() , body).enqueue(callback)
        }else{
            mApi?.submitGenericOrder(mSession, System.currentTimeMillis().toString(), body)?.enqueue(callback)
        }


    }

    /**
     * 发送银行验证码
     */
    fun sendBankCode(map: HashMap<String, String>,callback: Callback<NoCardSendCodeBean>) {
        val filterUrl = ApiClient.buildCommonParams(map)
        Logger.d(Gson().toJson(filterUrl))
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                filterUrl
            )
        )
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).postNoCardSendCode(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_ORDER_GENERIC_CODE")+mSession +"/"+System.currentTimeMillis() , body).enqueue(callback)
        }else{
            mApi?.getGenericOrderCode(mSession,  System.currentTimeMillis().toString(),  body)?.enqueue(callback)
        }

    }

    /**
     * The map holds Any values and is sent as-is, without buildCommonParams or a session. The URL
     * is the plain DynamicUrl result, and the old route passes only the body to payGateway.
     */
    fun getIcbcData(map:HashMap<String, Any>,callback: Callback<IcbcBean>) {
        Logger.d(Gson().toJson(map))
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                map
            )
        )
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).postIcbc(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_ORDER_API_GATEWAY"), body).enqueue(callback)
        }else{
            mApi?.payGateway( body)?.enqueue(callback)
        }

    }


    /**
     * 查询身份审核状态
     */
    fun identityAuditStateBean(callback: Callback<IdentityAuditStateBean>) {

        // A bodyless request identified only by session and timestamp.
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).getIdentityAudit(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_MYPAGE_CHECKUSERIDENTITY")+mSession +"/"+System.currentTimeMillis()).enqueue(callback)
        }else{
            mApi?.getIdentityAuditState(mSession, System.currentTimeMillis().toString())?.enqueue(callback)
        }


    }

    /**
     * 查询绑定卡的状态
     *
     */
    fun checkCardState(callback: Callback<UserPaymentStateBean>) {

        // Same session lookup and routing as the other requests; only the endpoint key and the
        // response type differ.
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String

        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).getUserPaymentState(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_ORDER_CHECKPAYMENTSTATE")+mSession+"/"+System.currentTimeMillis()).enqueue(callback)
        }else{
            mApi?.getPaymentState(mSession, System.currentTimeMillis().toString())?.enqueue(callback)
        }

    }

    /**
     * 查询数字账户信息
     *
     */
    fun checkCcbState(userId: String, callback: Callback<WalletBean>) {
        // The user id is appended after the timestamp: session "abc", time 42 and userId "u1" give
        // a URL ending in "abc/42/u1". The old route passes userId as a third argument instead.
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).getWallet(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_USER_DIGITA_INFO_GET")+mSession +"/"+System.currentTimeMillis()+"/"+userId).enqueue(callback)
        }else{
            mApi?.getDigitalInfo(mSession, System.currentTimeMillis().toString(), userId)?.enqueue(callback)
        }


    }

    /**
     * 保存ARId
     *
     */
    fun saveArId(map: HashMap<String, String>, callback: Callback<WalletBean>) {
        // Unlike checkCcbState and deleteArId, the user is identified here only through the body
        // map, not the path, yet the response is the same WalletBean type.
        val filterUrl = ApiClient.buildCommonParams(map)
        val body = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"), Gson().toJson(
                filterUrl
            )
        )
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).putWallet(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_USER_DIGITA_INFO_ADD")+mSession +"/"+System.currentTimeMillis(), body).enqueue(callback)
        }else{
            mApi?.updateDigitalInfo(mSession, System.currentTimeMillis().toString(), body)?.enqueue(callback)
        }


    }

    /**
     * 删除ARId
     *
     */
    fun deleteArId(userId: String, callback: Callback<WalletBean>) {
        // The path has the same shape as checkCcbState, base + session + "/" + millis + "/" +
        // userId, but under the APP_USER_DIGITA_INFO_DEL key.
        val mSession = SpUtils.get(AppContext.getContext(),"session_key", "") as String
        if (newHome==1){
            NetworkManager.getService(ApiService::class.java).deleteWallet(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_USER_DIGITA_INFO_DEL")+mSession +"/"+System.currentTimeMillis()+"/"+userId).enqueue(callback)
        }else{
            mApi?.deleteDigitalInfo(mSession,System.currentTimeMillis().toString(),userId)?.enqueue(callback)
        }


    }


}
