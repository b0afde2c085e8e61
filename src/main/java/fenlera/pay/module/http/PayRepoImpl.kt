/*
 * Implements PayRepo as suspend calls to payment endpoints through CorHttp.instance. Each call
 * pairs a relative path with a parameter map and a Gson TypeToken of InfoResponse wrapping the
 * expected payload. The membership check, e+ channel lookup and status query use GET, and the
 * other calls use POST. Each call returns a nullable ResponseHolder for the caller to inspect.
 */
package fenlera.pay.module.http

import android.text.TextUtils

import com.google.gson.reflect.TypeToken

import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.api.response.InfoResponse
import fenlera.common.module.api.response.ResponseHolder
import fenlera.pay.export.router.model.PayCreateOrderModel
import fenlera.pay.export.router.model.PayEPlusItemDto
import fenlera.pay.export.router.model.PayEPlusSuccessModel
import fenlera.pay.export.router.model.PayEplusRecommendDto
import fenlera.pay.module.model.PayItemDto
import fenlera.pay.module.model.PayStatusDto

class PayRepoImpl : PayRepo {
    /**
     * Paths are relative strings passed to CorHttp as they are, and getPayChannel posts to this
     * one.
     */
    private val REQEUST_PAY_CHANNEL = "homePage/getPayChannel"

    /**
     * Used by createOrderAndPay, which forwards the caller's map without adding fields.
     */
    private val REQEUST_CREATE_ORDER_AND_PAY = "homePage/createOrderAndPay"

    /**
     * 查询支付状态
     */
    private val REQEUST_QUERY_PAY_STATUS = "homePage/queryPayStatus"

    /**
     * 继续支付
     */
    private val REQEUST_DO_CONTINUE_PAY = "order/doContinuePay"

    /**e佳卡继续支付
     */
    private val REQEUST_DO_CONTINUE_PAY_PLUS = "eplus/continuePayEplusOrder"

    /**
     * 获取e佳卡支付渠道
     */
    private val REQEUST_GET_EPLUS_PAY_CHANNEL = "eplus/getEplusPayChannel"

    /**
     * 开通e+会员
     */
    private val REQEUST_OPEN_EPLUS_MEMBER = "eplus/openEplusMember"
    /**
     * 判断是不是e+会员
     */
    private val REQEUST_EPLUS_IS_EPLUS_USER = "eplus/isEplusUser"

    /**
     * Sends an empty parameter map. The anonymous TypeToken subclass keeps the generic payload
     * type at runtime so Gson can parse the nested response.
     */
    override suspend fun isEPlusUser(): ResponseHolder<PayEplusRecommendDto>? {
        return CorHttp.instance.get(REQEUST_EPLUS_IS_EPLUS_USER,
            params = emptyMap(),
            type = object : TypeToken<InfoResponse<PayEplusRecommendDto>>() {}.type)
    }

    /**
     * The caller's params are posted as given.
     */
    override suspend fun openEPlusMember(params: Map<String, Any>): ResponseHolder<PayEPlusSuccessModel>? {
        return CorHttp.instance.post(REQEUST_OPEN_EPLUS_MEMBER,
            params = params,
            type = object : TypeToken<InfoResponse<PayEPlusSuccessModel>>() {}.type)
    }

    /**
     * Builds the request from the station id and oil id plus a fixed terminal value.
     */
    override suspend fun getPayChannel(stationId: String, oilId: Int): ResponseHolder<out ArrayList<PayItemDto>>? {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["fillingStationId"] = stationId
        // Every call sends this same terminal value regardless of station.
        params["payTerminalId"] = "0001"
        params["oilId"] = oilId
        return CorHttp.instance.post(REQEUST_PAY_CHANNEL,
            params = params,
            type = object : TypeToken<InfoResponse<ArrayList<PayItemDto>>>() {}.type)
    }

    override suspend fun getEPlusPayChannel(stationId: String): ResponseHolder<out ArrayList<PayEPlusItemDto>>? {
        val params: MutableMap<String, Any> = mutableMapOf()
        // Here the station id is sent as payTerminalId, unlike getPayChannel, which sends it as
        // fillingStationId.
        params["payTerminalId"] = stationId

        return CorHttp.instance.get(REQEUST_GET_EPLUS_PAY_CHANNEL,
            params = params,
            type = object : TypeToken<InfoResponse<ArrayList<PayEPlusItemDto>>>() {}.type)
    }

    override suspend fun createOrderAndPay(params: Map<String, Any>): ResponseHolder<PayCreateOrderModel>? {

        return CorHttp.instance.post(REQEUST_CREATE_ORDER_AND_PAY,
            params = params,
            type = object : TypeToken<InfoResponse<PayCreateOrderModel>>() {}.type)
    }

    /**
     * Chooses one of two lookup keys. A null or empty url queries by bizNo and payOrderNo, and any
     * other url is sent alone as payH5ToMiniCode.
     */
    override suspend fun queryPayStatus(orderNo: String, payOrderNo: String, url: String?): ResponseHolder<PayStatusDto>? {
        val params: MutableMap<String, Any> = mutableMapOf()
        if (TextUtils.isEmpty(url)) {
            params["bizNo"] = orderNo
            params["payOrderNo"] = payOrderNo
        } else {
            // The !! cannot throw here, because TextUtils.isEmpty returned false and that rules
            // out null.
            params["payH5ToMiniCode"] = url!!
        }
        return CorHttp.instance.get(REQEUST_QUERY_PAY_STATUS,
            params = params,
            type = object : TypeToken<InfoResponse<PayStatusDto>>() {}.type)
    }

    override suspend fun doContinuePay(orderId: String): ResponseHolder<PayCreateOrderModel>? {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["orderId"] = orderId
        return CorHttp.instance.post(REQEUST_DO_CONTINUE_PAY,
            params = params,
            type = object : TypeToken<InfoResponse<PayCreateOrderModel>>() {}.type)
    }
    /**
     * Sends the same orderId body and expects the same result type as doContinuePay. Only the
     * endpoint differs: this one targets the e佳卡 continue-pay path.
     */
    override suspend fun doContinuePayPlus(orderId: String): ResponseHolder<PayCreateOrderModel>? {
        val params: MutableMap<String, Any> = mutableMapOf()
        params["orderId"] = orderId
        return CorHttp.instance.post(REQEUST_DO_CONTINUE_PAY_PLUS,
            params = params,
            type = object : TypeToken<InfoResponse<PayCreateOrderModel>>() {}.type)
    }


}
