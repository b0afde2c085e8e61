/*
 * Drives the input-price screen. Most request methods show a loading state on the view and then
 * hand an InputPriceModel request to a new callback built with this presenter. submitOrder creates
 * the order. After that, payOrder reads the saved pay_type_id preference and routes to WeChat,
 * Alipay, UnionPay, abcBankPay or e-card payment. activity is set by submitOrder or
 * checkCardState. payOrder, payByEcard and the WeChat install check read it, so one of those
 * setters has to run first.
 */
package net.zalrodor.zenvivel.callback

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.base.MvpPresenter
import net.zalrodor.zenvivel.ktactivity.KInputPriceActivity
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.model.IInputPriceView
import net.zalrodor.zenvivel.model.InputPriceModel
import net.zalrodor.zenvivel.utils.SpUtils

/**
 * 说明：加油前置（输入价格）
 */

class InputPricePresenter(view: IInputPriceView) : MvpPresenter<IInputPriceView>() {
    /**
     * 生成订单的订单号
     */
    var orderId: String? = null
    /**
     * Issues every network request of this presenter, and each call is given a freshly built
     * callback holding this presenter.
     */
    private val inputPriceModel: InputPriceModel

    /**
     * Serves as the Context for preferences, toasts and the WeChat API in payOrder, payByEcard and
     * isWeChatInstalled.
     */
    var activity: Activity? = null
    private val mView: IInputPriceView

    private val isWeChatInstalled: Boolean
        get() {
            // Creates and registers a new WeChat API object on every read, then asks it whether
            // the WeChat app is installed.
            val msgApi = WXAPIFactory.createWXAPI(activity, null)
            msgApi.registerApp("YOUR_WECHAT_APP_ID")
            return msgApi.isWXAppInstalled
        }

    /**
     * 获取活动图片
     */
    fun loadActivityImage() {
        inputPriceModel.getActivityImageData(ActivityImageCallback2(this))
    }

    init {
        this.mView = view
        inputPriceModel = InputPriceModel()
    }

    val view: IInputPriceView
        get() = mView

    fun loadPayWayList(map: HashMap<String, String>) {
        mView.showLoading()
        inputPriceModel.getPayWayList(map, PayWayListCallback3(this))
    }

    fun checkCertification(context: Context) {
        inputPriceModel.getUserCertificationStatus(context, CertificationStatusCallback3(this))
    }

    private fun setActivityAndLoadAudit(activity: KInputPriceActivity) {
        this.activity = activity
        mView.showLoading()
        inputPriceModel.identityAuditStateBean(IdentityAuditCallback3(this))
    }


    /**
     * 根据支付类型判断支付类型
     *
     * @param orderData             支付所必须的对象
     * @param recommendRegisterCode 推荐码
     */
    fun payOrder(orderData: CreateOrderBean.DataBean, recommendRegisterCode: String?) {
        // -1 is the default when no pay type was saved. It matches no branch below, so it falls to
        // the e-card path.
        val payType = SpUtils.get(activity, "pay_type_id", -1)
        // 1 微信支付 2 支付宝 69 银联 70 农行支付
        when (payType) {
            1 -> {
                val wxPayReqOutputI = orderData.wxPayReqOutputI
                if (wxPayReqOutputI == null) {
                    val toastView = Toast.makeText(activity, R.string.generate_order_fail, Toast.LENGTH_SHORT)
                    toastView.show()
                    VdsAgent.showToast(toastView)
                    return
                }
                // The request is copied field by field from the server's wxPayReqOutputI.
                // checkArgs below keeps it from being sent if the fields fail the SDK's own
                // validation.
                val request = PayReq()
                request.appId = wxPayReqOutputI.appId
                request.nonceStr = wxPayReqOutputI.nonceStr
                request.packageValue = wxPayReqOutputI.packageValue
                request.partnerId = wxPayReqOutputI.partnerId
                request.prepayId = wxPayReqOutputI.prepayId
                request.sign = wxPayReqOutputI.sign
                request.timeStamp = wxPayReqOutputI.timeStamp
                val app = AppContext.getInstance()
                // Pay type 1 is recorded on the app before the request is sent to WeChat.
                app.setWxPayType(1)
                val api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                if (request.checkArgs()) {
                    // The install check builds its own API instance, and api above is used only to
                    // send the request.
                    if (isWeChatInstalled) {
                        api.sendReq(request)
                    } else {
                        val toastView = Toast.makeText(activity, "您还未安装微信,请安装后支付", Toast.LENGTH_LONG)
                        toastView.show()
                        VdsAgent.showToast(toastView)
                    }
                } else {
                    val toastView = Toast.makeText(activity, R.string.generate_order_fail, Toast.LENGTH_SHORT)
                    toastView.show()
                    VdsAgent.showToast(toastView)
                }
            }
            2 -> {
                // 支付宝支付
                Logger.d("支付宝支付")
                // The Alipay, UnionPay, abcBankPay and e-card branches pass the presenter's
                // orderId to the view, not an id taken from orderData.
                mView.toAlipay(orderId, orderData)

            }
            69 -> {
                Logger.d("银联支付")
                mView.unionpay(orderId, orderData)
            }
            70 -> {
                    //农行支付
                Logger.d("农行支付")
                mView.abcBankPay(orderId, orderData.tn, orderData)
            }
            else -> {

                // recommendRegisterCode is used only by this fallback branch.
                mView.toECardPay(orderId, recommendRegisterCode)
            }
        }
    }

    fun loadPayInfo(context: Context, pay_info_map: HashMap<String, String>) {
        mView.showLoading()
        inputPriceModel.getPayInfoData(pay_info_map, OilDataCallback(this, context))
    }

    /**
     * 生成订单
     */
    fun submitOrder(activity: KInputPriceActivity, params: HashMap<String, String>, recommendRegisterCode: String?) {
        // Stored before the request so later work on this presenter, such as payOrder, has an
        // activity for preferences and toasts.
        this.activity = activity
        mView.showLoadingText("支付中")
        inputPriceModel.createOrder(params, OrderCreateCallback(this, recommendRegisterCode))
    }

    /**
     * @param pwd 密码
     */
    fun payByEcard(activity: KInputPriceActivity, pwd: String) {
        val params = HashMap<String, String>()
        params["orderId"] = orderId.toString()
        params["password"] = pwd// 密码
        // The pay type is read through this.activity, not the activity parameter. The parameter is
        // passed on only to CardPayCallback2.
        params["type"] = SpUtils.get(this.activity, "pay_type_id", -1).toString()
        mView.showLoading()
        inputPriceModel.toEcardPay(params, CardPayCallback2(this, activity))
    }

    /**
     * 查询卡状态
     */
    fun checkCardState(activity: KInputPriceActivity) {
        this.activity = activity
        mView.showLoading()
        inputPriceModel.checkCardState(PaymentStateCallback(this, activity))
    }
}
