package fenlera.pay.module.http

import androidx.lifecycle.MutableLiveData
import fenlera.common.module.base.BaseAppViewModel
import fenlera.pay.export.router.call.PayComponentCallback
import fenlera.pay.export.router.model.PayCreateOrderModel
import fenlera.pay.export.router.model.PayEPlusItemDto
import fenlera.pay.export.router.model.PayEPlusSuccessModel
import fenlera.pay.export.router.model.PayEplusRecommendDto
import fenlera.pay.module.BuildConfig
import fenlera.pay.module.model.PayItemDto
import fenlera.pay.module.model.PayStatusDto

/**
 * @description 支付viewModel
 */

class PayViewModel : BaseAppViewModel() {
    private val repo: PayRepoImpl by lazy { PayRepoImpl() }
    private val payChannel = MutableLiveData<ArrayList<PayItemDto>>()
    private val ePlusItemDto = MutableLiveData<ArrayList<PayEPlusItemDto>>()
    private val payCreateOrderModel = MutableLiveData<PayCreateOrderModel>()
    private val queryPayStatus = MutableLiveData<PayStatusDto>()
    private val isOpenEPlus = MutableLiveData<PayEPlusSuccessModel>()
    private val ePlusStatus = MutableLiveData<PayEplusRecommendDto>()

    /**
     * 支付渠道
     */
    fun getPayChannel() : MutableLiveData<ArrayList<PayItemDto>>{
        return payChannel
    }
    /**
     * e+支付渠道
     */
    fun getEPlusItemDto() : MutableLiveData<ArrayList<PayEPlusItemDto>>{
        return ePlusItemDto
    }
    /**
     * 创建订单和支付
     */
    fun getPayCreateOrderModel() : MutableLiveData<PayCreateOrderModel>{
        return payCreateOrderModel
    }
    /**
     * 查询支付状态
     */
    fun getQueryPayStatus() : MutableLiveData<PayStatusDto>{
        return queryPayStatus
    }
    /**
     * 开通e+成功
     */
    fun isOpenEPlus() : MutableLiveData<PayEPlusSuccessModel>{
        return isOpenEPlus
    }
    /**
     * 是否e+会员
     */
    fun getEPlusStatus() : MutableLiveData<PayEplusRecommendDto>{
        return ePlusStatus
    }

    /**
     * 支付渠道
     */
    fun getPayChannel(fillingStationId: String,oilId:Int) {
        launchOnUI {
            showLoadingView(true)
            repo.getPayChannel(fillingStationId,oilId)
                .onCompletion {
                    showLoadingView(false)
                }
                .onSuccess { data ->
                    data?.let {
                        // Null data posts nothing, so observers keep the previous channel list.
                        // postValue hands the value to the main thread, and if several values are
                        // posted before it runs, only the last is delivered.
                        payChannel.postValue(it as ArrayList<PayItemDto>)
                    }
                }
                .onFailure {
                    DslToast.makeToast("${it?.content}")
                }.onCatch {
                    // Debug builds toast the exception's own message, and nothing if it has none.
                    // Release builds always show the fixed text instead.
                    if (BuildConfig.DEBUG) {
                        it?.message?.let { DslToast.makeToast(it) }
                    } else {
                        DslToast.makeToast("订单提交异常，请稍后重新下单")
                    }
                }
        }
    }

    /**
     * 创建订单和支付
     */
    fun createOrderAndPay(params: MutableMap<String, Any>) {
        launchOnUI {
            showLoadingView(true)
            repo.createOrderAndPay(params)
                .onCompletion {
                    showLoadingView(false)
                }
                .onSuccess { data ->
                    data?.let {
                        // Success with no data is treated as a failed order: a toast is shown and
                        // observers get no update.
                        payCreateOrderModel.postValue(it)
                    } ?: run {
                        DslToast.makeToast("下单失败，请稍后重试")
                    }
                }.onFailure {
                    DslToast.makeToast("${it?.content}")
                }.onCatch {
                    if (BuildConfig.DEBUG) {
                        it?.message?.let { DslToast.makeToast(it) }
                    } else {
                        DslToast.makeToast("订单提交异常，请稍后重新下单")
                    }
                }
        }
    }

    /**
     * 查询支付状态
     */
    fun queryPayStatus(bizNo: String,payOrderNo:String,payH5ToMiniCode:String?){
        launchOnUI {
            // No loading view is shown here, and failures and errors are dropped silently.
            // Observers only ever see non-null statuses.
            repo.queryPayStatus(bizNo,payOrderNo,payH5ToMiniCode)
                .onSuccess { data->
                    data?.let {
                        queryPayStatus.postValue(it)
                    }
                }.onFailure {
                }.onCatch {
                }
        }
    }

    /**
     * 继续未完成支付
     */
    fun doContinuePay(orderId: String,call: PayComponentCallback<PayCreateOrderModel?>) {
        launchOnUI {
            repo.doContinuePay(orderId)
                .onSuccess {
                    // The data is passed on even when null, since the callback accepts a nullable
                    // model.
                    call.onSuccess(it)
                }.onFailure {
                    call.onFailure(it?.status,it?.content)
                }.onCatch {
                    // A thrown error reaches the caller as status 500 with no content. A server
                    // failure instead passes its own status and content.
                    call.onFailure(500)
                }
        }
    }

    /**
     * 继续未完成支付-e+
     */
    fun doContinuePayPlus(orderId: String,call: PayComponentCallback<PayCreateOrderModel?>) {
        launchOnUI {
            repo.doContinuePayPlus(orderId)
                .onSuccess {
                    call.onSuccess(it)
                }.onFailure {
                    call.onFailure(it?.status,it?.content)
                }.onCatch {
                    // As in doContinuePay, any thrown error is reported as status 500 with no
                    // content.
                    call.onFailure(500)
                }
        }
    }

    /**
     * 判断是否为e+用户
     */
    fun isEPlusUser(){
        launchOnUI {
            repo.isEPlusUser()
                .onSuccess {
                    // The result is posted without a null check, unlike the other requests in this
                    // class.
                    ePlusStatus.postValue(it)//是否为e+用户
                }.onFailure {

                }.onCatch {
                }
        }
    }

    /**
     * e+支付渠道
     * payTerminalId ：终端号，默认传 0001
     */
    fun getEPlusPayChannel(payTerminalId:String="0001") {
        // Callers that omit payTerminalId send "0001".
        launchOnUI {
            showLoadingView(true)
            repo.getEPlusPayChannel(payTerminalId)
                .onCompletion {
                    showLoadingView(false)
                }
                .onSuccess { data ->
                    data?.let {
                        ePlusItemDto.postValue(it as ArrayList<PayEPlusItemDto>)
                    }
                }
                .onFailure {
                    DslToast.makeToast("${it?.content}")
                }.onCatch {
                    if (BuildConfig.DEBUG) {
                        it?.message?.let { DslToast.makeToast(it) }
                    } else {
                        DslToast.makeToast("订单提交异常，请稍后重新下单")
                    }
                }
        }
    }

    /**
     * 开通e+会员
     */
    fun openEPlusMember(params: MutableMap<String, Any>) {
        launchOnUI {
            showLoadingView(true)
            repo.openEPlusMember(params)
                .onCompletion {
                    showLoadingView(false)
                }
                .onSuccess { data ->
                    data?.let {
                        isOpenEPlus.postValue(it)
                    }
                }
                .onFailure {
                    DslToast.makeToast("${it?.content}")
                }.onCatch {
                    if (BuildConfig.DEBUG) {
                        it?.message?.let { DslToast.makeToast(it) }
                    } else {
                        // This text differs from the order flows because it is an e+ membership
                        // request, not an order.
                        DslToast.makeToast("提交异常，请稍后重新尝试")
                    }
                }
        }
    }
}
