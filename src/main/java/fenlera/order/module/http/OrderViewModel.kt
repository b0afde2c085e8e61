/*
 * Turns order-screen actions into repository requests and exposes the results as LiveData. Each
 * public method builds a new parameter map from its arguments and starts a coroutine through
 * launchOnUI. It then passes the map to the matching method of the one shared repository. A chain
 * of four handlers is attached to the returned result: completion, success, failure and catch,
 * each bound to a function of this view model. Every request except the two waiting-pay ones first
 * calls showLoadingView(true), and the order detail and order list queries can also wait one
 * second before sending.
 */
package fenlera.order.module.http

import androidx.lifecycle.MutableLiveData
import fenlera.common.module.base.BaseAppViewModel
import fenlera.order.module.OrderRefundDetailBean
import fenlera.order.module.bean.OrderAfterSalesBean
import fenlera.order.module.bean.OrderApplyRefundBean
import fenlera.order.module.bean.OrderBean
import fenlera.order.module.bean.OrderDetailBean
import fenlera.order.module.bean.OrderWaitingPayBean
import fenlera.order.module.bean.OrderWaitingPayPlusBean
import kotlinx.coroutines.delay

/**
 * 功能：订单模块业务处理
 *
 */
class OrderViewModel : BaseAppViewModel() {

    /**
     * Created on first use and then shared by every request method, so a view model that never
     * sends a request never creates the repository.
     */
    private val repo by lazy { OrderRepoImpl() }

    /** 订单列表 */
    val orderList = MutableLiveData<OrderBean>()

    /** 订单详情 */
    val orderDetail = MutableLiveData<OrderDetailBean>()

    /** 订单详情错误信息 */
    val orderDetailError = MutableLiveData<List<Any?>>()

    /** 待支付生成订单 */
    val orderWaitingPay = MutableLiveData<OrderWaitingPayBean>()

    /** 待支付G+生成订单 */
    val orderWaitingPlus = MutableLiveData<OrderWaitingPayPlusBean>()

    /** 取消订单 */
    val cancelOrder = MutableLiveData<Boolean>()

    /** 取消G+订单 */
    val cancelPlus = MutableLiveData<Boolean>()

    /** 申请退款 旧售后*/
    val applyRefund = MutableLiveData<OrderApplyRefundBean>()

    /**
     * 售后列表
     */
    val orderAfterSalesList = MutableLiveData<OrderAfterSalesBean>()

    /**
     * 售后详情
     */
    val orderAfterSalesDetail = MutableLiveData<OrderRefundDetailBean>()


    /**
     * 申请退款 旧售后
     * @param orderId String
     */
    fun applyRefund(orderId: String) {
        // A new map is built on each call, so parameters from earlier requests are never reused;
        // the order id is the only key.
        val params = mutableMapOf(
            "orderId" to orderId,
        )
        launchOnUI {
            // Loading is switched on before the request, and the completion handler
            // applyRefundHideLoading is the step named to hide it.
            showLoadingView(true)
            // Failure handlers take an error code and a message, as the explicit lambda in
            // obtainOrderDetail shows, while catch handlers take a single value.
            repo.applyOrderRefund(params)
                .onCompletion { applyRefundHideLoading() }
                .onSuccess { applyRefundSuccess(it) }
                .onFailure(::applyRefundFailure)
                .onCatch(::applyRefundError)
        }
    }

    /**
     * 取消订单
     * @param orderId String
     */
    fun cancelOrder(orderId: String) {
        val params = mutableMapOf(
            "orderId" to orderId,
        )

        launchOnUI {
            showLoadingView(true)
            repo.cancelOrder(params)
                .onCompletion { cancelOrderHideLoading() }
                .onSuccess { cancelOrderSuccess(it) }
                .onFailure(::cancelOrderFailure)
                .onCatch(::cancelOrderError)
        }
    }

    /**
     * 取消G+
     * @param orderId String
     */
    fun cancelPLus(orderId: String) {
        val params = mutableMapOf(
            "orderId" to orderId,
        )

        // Follows the same steps as cancelOrder but calls the repository's cancelPLus and reports
        // through the cancelPlus handler functions.
        launchOnUI {
            showLoadingView(true)
            repo.cancelPLus(params)
                .onCompletion { cancelPlusHideLoading() }
                .onSuccess { cancelPlusSuccess(it) }
                .onFailure(::cancelPlusFailure)
                .onCatch(::cancelPlusOnError)
        }
    }

    /**
     * 查询售后详情
     * @param orderId String
     */
    fun obtainOrderAfterSalesDetail(orderId: String) {
        val params = mutableMapOf(
            "orderId" to orderId,
        )
        launchOnUI {
            showLoadingView(true)
            repo.obtainOrderAfterSalesDetail(params)
                .onCompletion { hideAfterSalesDetailLoading() }
                .onSuccess { setAfterSalesDetail(it) }
                .onFailure(::showAfterSalesDetailFailure)
                .onCatch(::showAfterSalesDetailHttpError)
        }
    }

    /**
     * 查询售后列表
     * @param currentPage Int
     */
    fun obtainOrderAfterSalesList(currentPage: Int = 1) {
        // The map is typed MutableMap<String, Any> because it mixes Boolean, Int and String
        // values; for example, obtainOrderAfterSalesList(3) sends isAsc false, currentPage 3 and
        // pageSize 10.
        val params: MutableMap<String, Any> = mutableMapOf(
            "isAsc" to false,
            "currentPage" to currentPage,
            "pageSize" to 10,
            "sidx" to ""
        )
        launchOnUI {
            showLoadingView(true)
            repo.obtainOrderAfterSalesList(params)
                .onCompletion { hideAfterSalesListLoading() }
                .onSuccess { setAfterSalesList(it) }
                .onFailure(::showAfterSalesListFailure)
                .onCatch(::showAfterSalesListHttpError)
        }
    }


    /**
     * 查询订单详情接口
     * @param orderId String
     * @param delay 为 true 时先等待一秒再请求
     */
    fun obtainOrderDetail(orderId: String, delay: Boolean = false) {
        val params = mutableMapOf(
            "orderId" to orderId,
        )

        launchOnUI {
            // Loading is shown before the optional wait, so the indicator stays visible through
            // the extra second.
            showLoadingView(true)
            if (delay) {
                // The Boolean parameter named delay cannot be called, so delay(1000) resolves to
                // the coroutine function and suspends this coroutine for 1000 ms without blocking
                // the thread.
                delay(1000)
            }
            repo.obtainOrderDetail(params)
                .onCompletion { hideOrderDetailLoading() }
                .onSuccess { setOrderDetail(it) }
                .onFailure { code, msg -> obtainOrderDetailCodeError(code, msg) }
                .onCatch { obtainOrderDetailHttpError(it) }
        }
    }

    /**
     * 查询订单列表接口
     * @param orderStatus Int
     * @param currentPage Int
     * @param delay 为 true 时先等待一秒再请求
     */
    fun obtainOrderList(
        orderStatus: Int = 5,
        currentPage: Int = 1,
        delay: Boolean = false
    ) {

        // Every value is an Int, which allows the narrower map type; for example,
        // obtainOrderList(currentPage = 2) sends orderStatus 5, currentPage 2 and pageSize 10.
        val params: MutableMap<String, Int> = mutableMapOf(
            "orderStatus" to orderStatus,
            "currentPage" to currentPage,
            "pageSize" to 10
        )

        launchOnUI {
            showLoadingView(true)
            if (delay) {
                delay(1000)
            }
            repo.obtainOrderList(params)
                .onCompletion { obtainOrderListLoadingOff() }
                .onSuccess { obtainOrderListSuccess(it) }
                .onFailure(::obtainOrderListCodeError)
                .onCatch(::obtainOrderListHttpError)
        }
    }

    /**
     * 待付款G+生成订单接口
     */
    fun obtainOrderWaitingPLus() {
        // This request sends no parameters and calls no showLoadingView, and its completion step
        // goes to obtainOrderWaitingPlusEmpty rather than to a hide-loading function.
        launchOnUI {
            repo.obtainOrderWaitingPLus()
                .onCompletion(::obtainOrderWaitingPlusEmpty)
                .onSuccess { obtainOrderWaitingPlusSuccess(it) }
                .onFailure(::obtainOrderWaitingPlusCodeError)
                .onCatch(::obtainOrderWaitingPlusHttpError)
        }
    }

    /**
     * 待付款生成订单接口
     */
    fun obtainOrderWaitingPay() {
        launchOnUI {
            // Built like obtainOrderWaitingPLus: no parameters, no loading view, and the
            // completion step goes to obtainOrderWaitingPayEmpty.
            repo.obtainOrderWaitingPay()
                .onCompletion(::obtainOrderWaitingPayEmpty)
                .onSuccess { onOrderWaitingPayLoaded(it) }
                .onFailure { code, msg -> onOrderWaitingPayFailed(code, msg) }
                .onCatch { onOrderWaitingPayError(it) }
        }
    }

}
