/*
 * Exposes payment state to the UI as LiveData and starts the payment requests that fill it:
 * channel lists, order creation, status polling, resuming unpaid orders, membership checks and
 * enrolment. Each request method launches a coroutine through launchOnUI, calls the lazily built
 * repository and attaches separate success, failure and catch handlers to the result. The four
 * methods that call showLoadingView(true) also attach an onCompletion handler. The others register
 * none. Every handler chain uses safe calls, so a null repository result attaches no handlers at
 * all.
 */
package fenlera.pay.module.http

import androidx.lifecycle.MutableLiveData
import fenlera.common.module.base.BaseAppViewModel
import fenlera.pay.export.router.call.PayComponentCallback
import fenlera.pay.export.router.model.PayCreateOrderModel
import fenlera.pay.export.router.model.PayEPlusItemDto
import fenlera.pay.export.router.model.PayEPlusSuccessModel
import fenlera.pay.export.router.model.PayEplusRecommendDto
import fenlera.pay.module.model.PayItemDto
import fenlera.pay.module.model.PayStatusDto

/**
 * @description 支付viewModel
 */

class PayViewModel : BaseAppViewModel() {
    /**
     * Built on the first request that any of the fetch methods makes, then shared by all later
     * requests from this view model.
     */
    private val repo: PayRepoImpl by lazy { PayRepoImpl() }
    @JvmField val payChannel = MutableLiveData<ArrayList<PayItemDto>>()
    @JvmField val ePlusItemDto = MutableLiveData<ArrayList<PayEPlusItemDto>>()
    @JvmField val payCreateOrderModel = MutableLiveData<PayCreateOrderModel>()
    @JvmField val queryPayStatus = MutableLiveData<PayStatusDto>()
    @JvmField val isOpenEPlus = MutableLiveData<PayEPlusSuccessModel>()
    @JvmField val ePlusStatus = MutableLiveData<PayEplusRecommendDto>()

    /**
     * 支付渠道
     */
    fun getPayChannel() : MutableLiveData<ArrayList<PayItemDto>>{
        // Returns the same instance as the public field, so observers attached through either path
        // see the same updates.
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
        // The handlers are built with this view model, while the request runs inside the coroutine
        // that launchOnUI starts.
        launchOnUI {
            showLoadingView(true)
            // The completion handler is chained first, ahead of the success, failure and catch
            // handlers.
            repo.getPayChannel(fillingStationId,oilId)
                ?.onCompletion(PayChannelLoadingHidden(this@PayViewModel)::invoke)
                ?.onSuccess(PayChannelSuccess(this@PayViewModel)::invoke)
                ?.onFailure(PayChannelFailure()::invoke)
                ?.onCatch(PayChannelError(this@PayViewModel)::invoke)
        }
    }

    /**
     * 创建订单和支付
     */
    fun createOrderAndPay(params: MutableMap<String, Any>) {
        launchOnUI {
            showLoadingView(true)
            // These handlers are passed directly as objects, while the other request methods pass
            // method references to invoke.
            repo.createOrderAndPay(params)
                ?.onCompletion(CreateOrderAndPayHideLoading(this@PayViewModel))
                ?.onSuccess(CreateOrderAndPaySuccess(this@PayViewModel))
                ?.onFailure(CreateOrderAndPayResult(this@PayViewModel))
                ?.onCatch(CreateOrderAndPayError(this@PayViewModel))
        }
    }

    /**
     * 查询支付状态
     */
    fun queryPayStatus(bizNo: String,payOrderNo:String,payH5ToMiniCode:String?){
        // This method has no loading view and no onCompletion handler, so repeated status queries
        // change nothing on screen beyond what the handlers do.
        launchOnUI {
            // No loading view is shown here.
            repo.queryPayStatus(bizNo,payOrderNo,payH5ToMiniCode)
                ?.onSuccess(QueryPayStatusSuccess(this@PayViewModel)::invoke)
                ?.onFailure(QueryPayStatusCode(this@PayViewModel)::invoke)
                ?.onCatch(QueryPayStatusError(this@PayViewModel)::invoke)
        }
    }

    /**
     * 继续未完成支付
     */
    fun doContinuePay(orderId: String,call: PayComponentCallback<PayCreateOrderModel>) {
        // The result goes to the caller's callback through the success and failure handlers rather
        // than through a LiveData field. Only the catch handler also receives this view model.
        launchOnUI {
            repo.doContinuePay(orderId)
                ?.onSuccess(DoContinuePayCallback(call))
                ?.onFailure(DoContinuePayResult(call))
                ?.onCatch(DoContinuePayError(this@PayViewModel, call))
        }
    }

    /**
     * 继续未完成支付-e+
     */
    fun doContinuePayPlus(orderId: String,call: PayComponentCallback<PayCreateOrderModel>) {
        launchOnUI {
            // This method follows the same handler pattern as doContinuePay but calls the
            // repository's plus-order endpoint.
            repo.doContinuePayPlus(orderId)
                ?.onSuccess(DoContinuePayPlusCallback(call))
                ?.onFailure(DoContinuePayPlusResult(call))
                ?.onCatch(DoContinuePayPlusError(this@PayViewModel, call))
        }
    }

    /**
     * 判断是否为e+用户
     */
    fun isEPlusUser(){
        launchOnUI {
            // Like queryPayStatus, this method shows no loading view and registers no onCompletion
            // handler.
            repo.isEPlusUser()
                ?.onSuccess(IsEPlusUserSuccess(this@PayViewModel)::invoke)
                ?.onFailure(IsEPlusUserFailureCode(this@PayViewModel)::invoke)
                ?.onCatch(IsEPlusUserError(this@PayViewModel)::invoke)
        }
    }

    /**
     * e+支付渠道
     * payTerminalId ：终端号，默认传 0001
     */
    fun getEPlusPayChannel(payTerminalId:String="0001") {
        // The default terminal id applies only to Kotlin callers that omit it. Without
        // @JvmOverloads, Java callers must pass it explicitly.
        launchOnUI {
            showLoadingView(true)
            repo.getEPlusPayChannel(payTerminalId)
                ?.onCompletion(EPlusPayChannelLoadingHidden(this@PayViewModel)::invoke)
                ?.onSuccess(EPlusPayChannelSuccess(this@PayViewModel)::invoke)
                ?.onFailure(EPlusPayChannelFailure(this@PayViewModel)::invoke)
                ?.onCatch(EPlusPayChannelError(this@PayViewModel)::invoke)
        }
    }

    /**
     * 开通e+会员
     */
    fun openEPlusMember(params: MutableMap<String, Any>) {
        launchOnUI {
            showLoadingView(true)
            // The params map is passed to the repository unchanged. This method adds no keys to it
            // and runs no checks on it.
            repo.openEPlusMember(params)
                ?.onCompletion(OpenEPlusMemberHideLoading(this@PayViewModel)::invoke)
                ?.onSuccess(OpenEPlusMemberSuccess(this@PayViewModel)::invoke)
                ?.onFailure(OpenEPlusMemberCodeMessage(this@PayViewModel)::invoke)
                ?.onCatch(OpenEPlusMemberError(this@PayViewModel)::invoke)
        }
    }
}
