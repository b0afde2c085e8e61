/*
 * Runs the second step of car sign-up, where the owner picks a normal or an expedited review and
 * pays by WeChat or Alipay. onCreate registers with EventBus, fills the fields from intent extras
 * and saved preferences, then binds clicks. onClick opens the auth dialog, the pay dialog or the
 * description dialog. createOrder posts an order carrying payType. handleOrderResult turns a
 * returned order into a WeChat PayReq or an Alipay thread. An OptionItem event labelled
 * AUTH_WX_PAY_1 submits the identity request once per activity instance.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.growingio.cp_annotation.Subscribe
import com.growingio.eventcenter.bus.ThreadMode
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import de.greenrobot.event.EventBus

import kotlinx.android.synthetic.main.activity_private_car_two.*

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.AuthDesDialog
import net.zalrodor.zenvivel.widget.PayDialog
import net.zalrodor.zenvivel.widget.ProgressDialogs

/**
 * 私车或者企业车的第二步，快速审核或者普通审核
 */
class KPrivateCarTwoActivity : KBaseActivity(), View.OnClickListener {

    private var authImageUrl: String? = null
    private var userName: String? = null
    private var plateNumber: String? = null
    private var companyName: String? = null
    private var payAmount: String? = null
    private var fromSource: String? = null
    /**
     * Set on the first AUTH_WX_PAY_1 event and never cleared in this class, so later events with
     * that label do not submit again.
     */
    private var authPaySent = false
    /**
     * Rebuilt on each showPayDialog call, with the WeChat entry first and Alipay second, then
     * handed to PayDialog as its list.
     */
    internal var payWays: ArrayList<ChoosePayWayBean.DataBean.PaymentsBean> = ArrayList()
    //1：微信 2：支付宝
    internal var payType: Int = 1
    private val pendingIds = ArrayList<Int>()

    internal val handler: Handler = PaymentResultHandler(this)

    /**
     * Must run after setContentView because it writes into the synthetic views; the three form
     * extras may be null when the caller did not put them.
     */
    private fun initData() {
        progressDialog =
                ProgressDialogs.createUploadDialog(this, "提交中", false, DialogCancelDismissListener, Handler())
        // Price saved under KChooseCarTypeActivity2.priceKey; with the empty default the amount
        // label keeps its layout text.
        payAmount = SpUtils.get(this, KChooseCarTypeActivity2.priceKey, "") as String
        authImageUrl = intent.getStringExtra(KOnlineCarActivity.authImgKey)
        fromSource = intent.getStringExtra("fromSource")

        userName = intent.getStringExtra("userNameEt")
        plateNumber = intent.getStringExtra("numberPlateEt")
        companyName = intent.getStringExtra("companyNameEt")


        lm_des.text = "尊贵的车主，您将加入【$companyName】"
        if (!TextUtils.isEmpty(payAmount)) {
            payAmount_tv.text = "￥$payAmount"
        }

        updateReviewViews()
    }

    private fun bindClickListeners() {

        navigation_back_img.setOnClickListener(this)
        ll_auth_des.setOnClickListener(this)
        ll_expedited_review.setOnClickListener(this)
        ll_normal_review.setOnClickListener(this)
        ll_expedited_review.setOnClickListener(this)
    }

    /**
     * Builds its own API instance only to ask whether the WeChat app is present; startWeChatPay
     * calls it after the request passes checkArgs.
     */
    private fun isWeChatInstalled(): Boolean {
        val wxapi = WXAPIFactory.createWXAPI(this, null)
        wxapi.registerApp("YOUR_WECHAT_APP_ID")
        return wxapi.isWXAppInstalled
    }

    /**
     * Resets payType to 1 so WeChat is the preselected way each time, and gives both entries the
     * current payAmount string.
     */
    internal fun showPayDialog() {
        payType = 1
        payWays.clear()
        val wxPayWay = ChoosePayWayBean.DataBean.PaymentsBean().apply {
            icon = "https://img.pay.example/oreo/image/wx_pay.png"
            title = "微信支付"
            payState = 1
            payWay = 1
            payAmount = this@KPrivateCarTwoActivity.payAmount
        }
        payWays.add(wxPayWay)
        val aliPayWay = ChoosePayWayBean.DataBean.PaymentsBean().apply {
            icon = "https://img.pay.example/oreo/image/ali_pay.png"
            title = "支付宝支付"
            payState = 1
            payWay = 2
            payAmount = this@KPrivateCarTwoActivity.payAmount
        }
        payWays.add(aliPayWay)

        val payDialog = PayDialog(this@KPrivateCarTwoActivity)
        if (payDialog.isShowing) return
        payDialog.show()
        // The list and both listeners are attached after show(); PaySelectListener gets this
        // activity, and PrivateCarDialogClickListener2 gets this activity and this dialog.
        payDialog.setPaymentList(payWays)
        payDialog.setListener(PaySelectListener(this))
        payDialog.getConfirmButton()?.setOnClickListener(PrivateCarDialogClickListener2(this@KPrivateCarTwoActivity, payDialog))
    }

    /**
     * Turns a payment result code into a toast: 8000 says the result is being confirmed, 6001 says
     * the user cancelled, and 4000, 5000, 6002 or any other code say the payment failed.
     */
    internal fun showPayResult(result: String) {
        when {
            TextUtils.equals(result, "8000") -> Toast.makeText(this@KPrivateCarTwoActivity, "支付结果确认中", Toast.LENGTH_LONG).show()
            TextUtils.equals(result, "4000") -> Toast.makeText(this@KPrivateCarTwoActivity, "支付失败", Toast.LENGTH_LONG).show()
            TextUtils.equals(result, "5000") -> Toast.makeText(this@KPrivateCarTwoActivity, "支付失败", Toast.LENGTH_LONG).show()
            TextUtils.equals(result, "6001") -> Toast.makeText(this@KPrivateCarTwoActivity, "您取消了支付", Toast.LENGTH_LONG).show()
            TextUtils.equals(result, "6002") -> Toast.makeText(this@KPrivateCarTwoActivity, "支付失败", Toast.LENGTH_LONG).show()
            else -> Toast.makeText(this@KPrivateCarTwoActivity, "支付失败", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Runs AlipayPayRunnable on a fresh thread for each call, so the payment work happens off the
     * main thread.
     */
    private fun startAliPay(orderStr: String) {
        val payRunnable = AlipayPayRunnable(this, orderStr)
        val thread = Thread(payRunnable)
        thread.start()
    }

    /**
     * show() runs first, and the content, background and size are applied to its window
     * afterwards; width and height come from the default display, so the dialog fills the screen.
     */
    private fun showAuthDialog() {
        val authDialog = Dialog(this@KPrivateCarTwoActivity)
        authDialog.show()
        val window = authDialog.window
        window.setContentView(R.layout.auth_confirm_dialog)
        window.setBackgroundDrawable(BitmapDrawable())
        val d = windowManager.defaultDisplay
        val lp = window.attributes
        lp.width = d.width
        lp.height = d.height
        window.attributes = lp
        window.findViewById<ImageView>(R.id.auth_img_close_btn).setOnClickListener(DialogDismissClickListener3(authDialog))
        val authImgView = window.findViewById<ImageView>(R.id.auth_img)
        // With no auth image URL the image view keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(authImageUrl)) {
            Glide.with(this@KPrivateCarTwoActivity)
                    .load(authImageUrl)
                    .dontAnimate()
                    .into(authImgView)
        }
        val amountTv = window.findViewById<TextView>(R.id.payAmount_2)
        if (!TextUtils.isEmpty(payAmount)) amountTv.text = "￥$payAmount"
        val payBtn = window.findViewById<LinearLayout>(R.id.pay)
        payBtn.setOnClickListener(PrivateCarDialogClickListener(this@KPrivateCarTwoActivity, authDialog))
        val normalBtn = window.findViewById<TextView>(R.id.normal_auth_tv)
        normalBtn.setOnClickListener(FastAuditClickListener(this@KPrivateCarTwoActivity, authDialog))
    }

    /**
     * Both review rows are shown and their disabled overlays hidden with no condition, so both
     * options are selectable on every visit.
     */
    private fun updateReviewViews() {
        ll_normal_review.visibility = View.VISIBLE
        ll_expedited_review.visibility = View.VISIBLE

        normal_review_disable_img.visibility = View.GONE
        expedited_review_disable_img.visibility = View.GONE
    }


    /**
     * 调用支付接口创建订单
     */
    internal fun createOrder() {
        showLoading("支付中")
        val params = HashMap<String, String>()
        // The rule id comes from the same preferences as the price; an empty string is sent when
        // none was saved.
        val ruleId = SpUtils.get(this,
                KChooseCarTypeActivity2.ruleIdKey, "") as String
        params["fastRuleId"] = ruleId
        // payType is whatever the pay dialog left it at, 1 for WeChat or 2 for Alipay, and
        // handleOrderResult reads the same field to pick the payment path, so it must not change
        // between request and response.
        params["payType"] = payType.toString()
        params["applyCarType"] = "1"
        val param = ApiClient.getInstance().buildCommonParams(params, this)
        ApiClient.getInstance().postRequest(this,
                "/oreo/fastAudit/order/create/v1/",
                param,
                CreateOrderBean::class.java,
                CreateOrderCallback2(this)
        )
    }

    override fun onClick(v: View?) {
        if (v == null) return
        if (v == ll_normal_review) {
            showAuthDialog()
        } else if (v == ll_expedited_review) {
            showPayDialog()
        } else if (v == ll_auth_des) {
            val dialog = AuthDesDialog(this)
            if (this@KPrivateCarTwoActivity.isFinishing || dialog.isShowing) return
            dialog.show()
            dialog.showCarType(1)
        } else if (v == navigation_back_img) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_car_two)
        // The isRegistered check keeps the same subscriber from being registered twice;
        // registration happens before initData.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initData()
        bindClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate so the bus no longer holds this activity.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: OptionItem) {
        Logger.d("急速支付回调：${event.label}")
        // Only the AUTH_WX_PAY_1 label acts; the flag is set before the request goes out, so a
        // second event arriving while it runs is ignored.
        if (event.label == "AUTH_WX_PAY_1" && !authPaySent) {
            authPaySent = true
            Logger.d("急速支付回调2：${event.label}")
            val params = HashMap<String, String>()
            params["fastAuditFlag"] = "1"
            // Scenario 1 is passed on unchanged through verifyIdentity to
            // PrivateCarSubmitCallback.
            submitAuthRequest(params, 1)
        }
    }

    fun getHandler(): Handler {
        return handler
    }


    /**
     * Every identity submission in this class reaches the identity endpoint through here, from
     * submitAuthRequest.
     */
    private fun verifyIdentity(params: HashMap<String, String>, scenario: Int) {
        ApiClient.getInstance().post(this@KPrivateCarTwoActivity, "/oreo/rs/user/account/identity/v5/",
                params, PrivateCarSubmitCallback(this@KPrivateCarTwoActivity, scenario))
    }

    /**
     * Changes the caller's map in place, adding the form fields and coordinates, and shows the
     * progress dialog before the request is made.
     */
    internal fun submitAuthRequest(params: HashMap<String, String>, scenario: Int) {
        progressDialog?.show()
        //userName or companyName plateNumber
        params["fromSource"] = fromSource.toString()
        params["chooseCarType"] = "1"
        if (!TextUtils.isEmpty(userName)) params["ownerName"] = userName.toString()
        if (!TextUtils.isEmpty(companyName)) params["companyName"] = companyName.toString()
        if (!TextUtils.isEmpty(plateNumber)) params["carNum"] = plateNumber.toString()


        // Coordinates come from preferences with empty defaults, so both are sent as empty strings
        // when none were saved.
        val latitude = SpUtils.get(this, "latitude", "")
        params["longitude"] = SpUtils.get(this, "longitude", "").toString()
        params["latitude"] = latitude.toString()
        verifyIdentity(params, scenario)
    }


    /**
     * A null order shows a creation failure; otherwise payType picks the path, and any value other
     * than 1 or 2 does nothing.
     */
    internal fun handleOrderResult(order: CreateOrderBean?) {
        if (order == null) {
            Toast.makeText(this@KPrivateCarTwoActivity, "创建订单失败", Toast.LENGTH_SHORT).show()
            return
        }
        when (payType) {
            1 -> startWeChatPay(order.data)
            2 -> {
                val orderData = order.data
                if (orderData == null) {
                    Toast.makeText(this@KPrivateCarTwoActivity, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
                    return
                }
                val orderStr = orderData.aliOrderData
                // Here the server's msg is shown rather than the generic failure text.
                if (TextUtils.isEmpty(orderStr)) {
                    Toast.makeText(this@KPrivateCarTwoActivity, order.msg, Toast.LENGTH_SHORT).show()
                    return
                }
                startAliPay(orderStr)
            }
        }
    }

    /**
     * A missing data block, a missing WeChat block or a failed checkArgs each ends in the generic
     * order-failure toast; only a complete request with WeChat installed is sent.
     */
    private fun startWeChatPay(data: CreateOrderBean.DataBean?) {
        if (data == null) {
            Toast.makeText(this@KPrivateCarTwoActivity, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
            return
        }
        val wxOrder = data.wxPayReqOutputI
        if (wxOrder == null) {
            Toast.makeText(this@KPrivateCarTwoActivity, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
            return
        }
        val request = PayReq()
        request.appId = wxOrder.appId
        request.nonceStr = wxOrder.nonceStr
        request.packageValue = wxOrder.packageValue
        request.partnerId = wxOrder.partnerId
        request.prepayId = wxOrder.prepayId
        request.sign = wxOrder.sign
        request.timeStamp = wxOrder.timeStamp
        val appContext = AppContext.getInstance()
        appContext.wxRequestCode = 39185
        val wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        if (!request.checkArgs()) {
            Toast.makeText(this@KPrivateCarTwoActivity, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
        } else if (isWeChatInstalled()) {
            wxapi.sendReq(request)
        } else {
            Toast.makeText(this@KPrivateCarTwoActivity, "您还未安装微信,请安装后支付", Toast.LENGTH_LONG).show()
        }
    }


}
