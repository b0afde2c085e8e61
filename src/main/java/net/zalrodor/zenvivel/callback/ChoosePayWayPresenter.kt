/*
 * Drives the payment-method screen. Each public method builds a request map, may show a loading or
 * progress indicator on ChoosePayWayView, and hands the map to ChoosePayWayModel with a callback
 * that holds this presenter. dispatchPay reads the payType and activity fields, which createOrder
 * stores. It then sends the order either to a card-status check or, by payType, to the WeChat SDK,
 * the CCB state check or a channel method on the view.
 */
package net.zalrodor.zenvivel.callback

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import net.zalrodor.zenvivel.MyApplication
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.base.MvpPresenter
import net.zalrodor.zenvivel.model.ChoosePayWayModel
import net.zalrodor.zenvivel.model.ChoosePayWayView
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.AppUtils

class ChoosePayWayPresenter(val view: ChoosePayWayView) : MvpPresenter<ChoosePayWayView>() {
    /**
     * Every model call goes through a safe call, so if this were null the request would be
     * skipped.
     */
    private var model: ChoosePayWayModel? = ChoosePayWayModel()

    /**
     * This class never assigns it; it is read here and passed to the view's payment methods and to
     * the e-card request.
     */
    var orderId: String? = null

    /**
     * Stays -1 until createOrder runs, and -1 or any unlisted code makes dispatchPay fall through
     * to view.otherPay.
     */
    private var payType: Int = -1

    var activity: Activity? = null

    /**
     * 检查用户是否安装微信
     */
    private fun isWeChatInstalled(): Boolean {
        //  总开关,目的是用来判断手机有没有安装微信客户端
        val iwxapi = WXAPIFactory.createWXAPI(activity, null)
        // 将应用的appId注册到微信
        iwxapi.registerApp("YOUR_WECHAT_APP_ID")
        // The app is registered before the check on every call, and the result only decides
        // whether dispatchPay sends the WeChat request.
        return iwxapi.isWXAppInstalled()
    }

    fun saveArId(arId: String) {
        val arIdMap = HashMap<String, String>()
        arIdMap["openId"] = arId
        // The id goes out under the key openId, and OpenWalletCallback handles the reply.
        model?.saveArId(arIdMap, OpenWalletCallback(this))
    }

    fun loadPaymentList(map: HashMap<String, String>, loadType: Int) {
        // Only loadType -1 shows the loading view; any other value loads with no indicator.
        if (loadType == -1) {
            view.showLoading()
        }
        model?.getPaymentList(map, PayWayListCallback(this))
    }

    fun createOrder(activity: AppCompatActivity, map: HashMap<String, String>, cardId: String?, payType: Int, orderType: Int, msg: String = "支付中") {
        this.activity = activity
        this.payType = payType
        //弹出进度条，显示"支付中"
        view.showProgressDialog(msg)
        // cardId and orderType are not used here; they go with the callback to the next step.
        model?.createOrder(map, CreateOrderCallback3(this, cardId, orderType))
    }

    /**
     * 检查农行的付款通道是否开启
     */
    fun checkAbcSwitch(payTypeCode: String?, orderTypeCode: String?) {
        model?.isAbcSwitch(ABCSwitchCallback(this, payTypeCode, orderTypeCode))
    }

    /**
     * 调用支付
     * @param orderType 订单类型
     */
    fun dispatchPay(bean: CreateOrderBean.DataBean?, cardId: String?, orderType: Int) {
        // A null bean ends the call with no toast or view update.
        bean ?: return
        // Order type 1 ignores payType and the bean and goes through the card-status check with
        // the stored activity.
        if (orderType == 1) {
            // 订单类型 1：先检查卡状态再支付
            checkCardAndPay(activity!!, cardId)
        } else {
            when (payType) {
                //微信支付
                1 -> {
                    // If the WeChat request fields are missing, the user gets the order-failure
                    // toast and nothing is sent.
                    val req = bean.getWxPayReqOutputI() ?: run {
                        Toast.makeText(activity, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
                        return
                    }
                    val request = PayReq()
                    request.appId = req.appId
                    request.nonceStr = req.nonceStr
                    request.packageValue = req.packageValue
                    request.partnerId = req.partnerId
                    request.prepayId = req.prepayId
                    request.sign = req.sign
                    request.timeStamp = req.timeStamp
                    val myApplication: MyApplication = MyApplication.getInstance()
                    // The application singleton records WeChat as the current pay type before the
                    // request is sent.
                    myApplication.setPayType(1)

                    val wxapi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID")
                    // The argument check runs first, so a bad request shows the order-failure
                    // toast even when WeChat is not installed.
                    when {
                        !request.checkArgs() -> Toast.makeText(activity, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
                        isWeChatInstalled() -> wxapi.sendReq(request)
                        else -> Toast.makeText(activity, "您还未安装微信,请安装后支付", Toast.LENGTH_LONG).show()
                    }
                }

                //支付宝支付
                2 -> {
                    Logger.d("支付宝支付")
                    view.toAlipay(orderId, bean)
                }

                //中国建设银行
                102 -> {
                    Logger.d("建行钱包")
                    // CCB does not go straight to the view; its wallet state is checked first
                    // through the model.
                    payCcbWallet(orderId, bean)
                }

                //小浦支付
                91 -> {
                    Logger.d("小浦支付")
                    // This channel, and the CITIC and ABC channels below, also get the bean's tn
                    // value as a separate argument.
                    view.xiaoPuPay(orderId, bean.getTn(), bean)
                }

                //中国工商银行
                80 -> {
                    Logger.d("工行支付")
                    view.icbcBankPay(orderId, bean)
                }

                //中国中信银行
                99 -> {
                    Logger.d("中信银行支付")
                    view.zhongXinBankPay(orderId, bean.getTn(), bean)
                }

                //中国农业银行
                70 -> {
                    Logger.d("农行支付")
                    view.abcBankPay(orderId, bean.getTn(), bean)
                }

                //中国银联
                69 -> {
                    Logger.d("银联支付")
                    view.unionpay(orderId, bean)
                }

                103 -> {
                    Logger.d("中国银行")
                    view.chinaBankState(orderId, bean)
                }

                else -> view.otherPay(orderId, bean)
            }
        }
    }

    /**
     * 建行钱包的支付，先检查状态
     */
    private fun payCcbWallet(orderId: String?, bean: CreateOrderBean.DataBean) {
        val prefs = AppPreferences(MyApplication.getContext())
        // The user id is stored as an Int under user_id and sent as text.
        val userId = prefs.getInt("user_id").toString()
        model?.checkCcbState(userId, CcbPayCallback(this, orderId, bean))
    }

    /**
     * 检查卡状态后支付
     */
    fun checkCardAndPay(activity: Activity, cardId: String?) {
        this.activity = activity
        view.showLoading()
        // PaymentStateCallback2 gets the activity and cardId, so it can carry on with the payment
        // after the state reply.
        model?.checkCardState(PaymentStateCallback2(this, activity, cardId))
    }

    fun payByEcard(activity: Activity, pwd: String, type: Int) {
        val params = HashMap<String, String>()
        params["orderId"] = orderId.toString()
        params["password"] = pwd
        params["type"] = type.toString()
        view.showLoading()
        // The password and type go out together with orderId, and CardPayCallback handles the
        // result.
        model?.toEcardPay(params, CardPayCallback(this, activity))
    }

    /**
     * 实名认证状态
     */
    fun checkIdentityAudit(activity: Activity) {
        this.activity = activity
        view.showLoading()
        // Stores the activity before the request, so the later steps that read it can use it.
        model?.identityAuditStateBean(IdentityAuditCallback(this))
    }

    fun loadPayWayList(payType: Int, bankType: Int) {
        val params = HashMap<String, String>()
        params["payType"] = payType.toString()
        params["bankType"] = bankType.toString()
        view.showLoading()
        // Both codes are sent as text, and NoCardBankCallback handles the returned list.
        model?.getPayWayList(params, NoCardBankCallback(this))
    }

    fun payIcbc(context: Context, orderId: String) {
        val prefs = AppPreferences(MyApplication.getContext())
        val appUtils = AppUtils(MyApplication.getContext())
        val params = HashMap<String, Any>()
        params["nonce"] = System.currentTimeMillis().toString()
        params["timestamp"] = System.currentTimeMillis().toString()
        params["sign"] = System.currentTimeMillis().toString()
        params["osType"] = "2"
        val version = appUtils.versionName
        params["version"] = version
        params["userId"] = prefs.getInt("user_id").toString()

        params["methodName"] = "FENLERA_TRADE_PAY"
        // The order id sits in its own nested map under reqParamStr, which is why params holds Any
        // values.
        val reqParam = HashMap<String, String>()
        reqParam["orderId"] = orderId
        params["reqParamStr"] = reqParam
        view.showProgressDialog("支付中")
        model?.getIcbcData(params, IcbcPayCallback(this, context))
    }

    fun sendBankCode(orderId: String?, userBankId: Int, payType: Int, bankType: Int) {
        val params = HashMap<String, String>()
        params["orderId"] = orderId.toString()
        params["userBankId"] = userBankId.toString()
        params["payType"] = payType.toString()
        params["bankType"] = bankType.toString()
        // Unlike payWithoutCard, this shows no progress dialog while the code is requested.
        model?.sendBankCode(params, SendBankCodeCallback(this))
    }

    fun payWithoutCard(orderId: String?, password: String?, payType: Int, bankType: Int) {
        val params = HashMap<String, String>()
        params["orderId"] = orderId.toString()
        params["password"] = password.toString()
        params["payType"] = payType.toString()
        params["bankType"] = bankType.toString()
        view.showProgressDialog("支付中")
        model?.noCardPay(params, NoCardPayCallback(this))
    }

    fun deleteArId(userId: String) {
        // The user id goes to the model as is, and CancelAccountCallback handles the reply.
        model?.deleteArId(userId, CancelAccountCallback(this))
    }
}
