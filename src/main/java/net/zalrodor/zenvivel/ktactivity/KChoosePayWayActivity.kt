/*
 * Lets the user pick how to pay for a fuel order at a station, then creates the order and hands it
 * to the chosen payment channel. readIntentExtras loads the list of payment methods passed in, and
 * refreshPayLists sorts it into recommended, bank and common lists, each backing its own adapter.
 * A tap calls applyPayWay, which records the choice and calls requestPayWays; the presenter
 * answers through showPayWayList, which merges fresh amounts back and rebuilds the lists. pay()
 * runs a chain of checks before createOrder, and the presenter then calls one channel-specific
 * method (unionpay, toAlipay, ccbPay, abcBankPay and others). Successful paths end in
 * navigateToEvaluate. Fields such as payWay, payType, bankPayType, walletState, hasEnoughBalance
 * and orderId are shared by all these steps, and the "dialog_select_index" preference links this
 * screen to the bank-picker dialog through the sticky OptionItem event.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import com.ccbsdk.api.CCBSDK
import com.ccbsdk.api.ResponseThirdSDKListener
import com.ccbsdk.api.SDKInitListener
import com.ccbsdk.entity.ExtensionConfig
import com.growingio.cp_annotation.Subscribe
import com.gyf.immersionbar.ImmersionBar
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import com.orhanobut.logger.Logger
import com.unionpay.UPPayAssistEx

import de.greenrobot.event.EventBus

import io.flutter.embedding.android.FlutterActivityLaunchConfigs

import java.util.ArrayList
import java.util.HashMap

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.SampleApplicationLike
import net.zalrodor.zenvivel.activity.EvaluateActivity
import net.zalrodor.zenvivel.adapter.PayWayBankListAdapter2
import net.zalrodor.zenvivel.adapter.PayWayListAdapter
import net.zalrodor.zenvivel.base.BaseMVPActivity
import net.zalrodor.zenvivel.callback.ChoosePayWayPresenter
import net.zalrodor.zenvivel.model.ChoosePayWayView
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.model.NoCardBankListBean
import net.zalrodor.zenvivel.model.PayWayListBean
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.net.ApiClient
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.AppConfig
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.KeyboardUtils
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.AuthDownloadDialog
import net.zalrodor.zenvivel.widget.BankListDialog
import net.zalrodor.zenvivel.widget.CcbDialog
import net.zalrodor.zenvivel.widget.CustomTextView
import net.zalrodor.zenvivel.widget.ListViewForScrollView
import net.zalrodor.zenvivel.widget.PayWayDialog
import net.zalrodor.zenvivel.widget.VerifyCodeDialog
import net.zalrodor.zenvivel.widget.dialog.PwdInputView

import com.example.caller.BankABCCaller

import org.json.JSONObject

/**
 * Serves as the MVP view that ChoosePayWayPresenter calls back, and also implements
 * SDKInitListener for the CCBSDK callbacks handled further down.
 */
class KChoosePayWayActivity : BaseMVPActivity<ChoosePayWayView, ChoosePayWayPresenter>(),ChoosePayWayView,
    SDKInitListener {

    /**
     * The three adapters wrap bankList views and the two other lists by reference. The click
     * listeners give the chosen adapter the position and set the other two to -1, so only one row
     * across all lists looks selected.
     */
    internal var bankListAdapter: PayWayBankListAdapter2? = null
    internal var payListAdapter: PayWayListAdapter? = null
    internal var recommendListAdapter: PayWayListAdapter? = null
    internal var loadingDialog: PayWayDialog? = null
    /**
     * Comes from the intent or from the server's isBankMoreHui. When it is 1, the bank list has
     * more than two entries, and the "bankMoreHui" preference is still false, refreshPayLists
     * shows the red dot.
     */
    private var bankMoreHuiFlag:Int = -1 //银行更惠标志，1时显示红点
    /**
     * When it is 1 or 2, otherPay reloads the payment list. When it is 2, pay() can open the
     * wallet page instead of paying, onResume re-requests payment ways, and the verify dialog
     * shows its right arrow.
     */
    internal var bankPayType:Int = 0
    internal var walletState:Int = 0  //1时支付按钮显示"开通钱包"
    internal var bankAccountUrl:String ? =null
    private var bankName:String? = null
    internal var userPhone:String? = null
    private var carMemberUrl:String? = null
    /**
     * Holds the type of the selected entry. Type 1 is refused together with isSelectEPlus, types 1
     * and 3 trigger the balance check, and type 1 stops showPayWayList from overwriting payState
     * and payDescription.
     */
    internal var payType = -1
    /**
     * When false, pay() stops with a toast instead of creating the order.
     */
    internal var hasEnoughBalance = true
    internal var userBankId:Int = 0
    /**
     * Holds the payWay id of the selected method, sent as payType when the order is created. 69
     * triggers the UPPayAssistEx wallet check in pay(). 1 and 2 pick different click events in
     * applyPayWay.
     */
    internal var payWay = -1
    private var isSelectEPlus = false
    private var isUseCoupon:Boolean = false
    private var merchandiseId: String? = null


    /**
     * Holds the full method list received through the intent, and pay() refuses to run while it is
     * empty. showPayWayList updates these same bean objects in place and passes them back to
     * refreshPayLists.
     */
    private var allPaymentList = mutableListOf<PayWayListBean.DataBean.PaymentsBean>()
    /**
     * bankList holds every type-2 entry that is not marked top. displayedBankList is what the bank
     * adapter shows: the first two entries, all entries after expanding, or the single entry
     * chosen in the dialog.
     */
    internal val bankList = mutableListOf<PayWayListBean.DataBean.PaymentsBean>()
    internal val displayedBankList = mutableListOf<PayWayListBean.DataBean.PaymentsBean>()
    internal val payList = ArrayList<PayWayListBean.DataBean.PaymentsBean>()
    internal val recommendList = ArrayList<PayWayListBean.DataBean.PaymentsBean>()
    /**
     * Set only by onEvent and never cleared here. Once it is true, refreshPayLists stops
     * rebuilding displayedBankList, so the single bank chosen in the dialog stays on screen.
     */
    private var isDialogRefreshing = false

    /**
     * A value of 1 makes pay() and isABCSwitch show the AuthDownloadDialog filled from
     * downloadInfo. A value of 0 makes isABCSwitch show only a toast.
     */
    private var isDownloadNotify:Int = 0
    private var downloadInfo:PayWayListBean.DataBean.PaymentsBean.DownloadInfo? = null

    /**
     * 原始金额
     */
    private var inputSum: String? = null
    /**
     * Starts as the intent's pay_amount and is replaced by the selected bean's payAmount in
     * applyPaymentBean. It is sent as orderSum and shown in the password and verify dialogs.
     */
    private var payAmount: String? = null

    private var isCcbDigitalWalletUser: Int = 0
    private var stationId: String? = null
    private var stationName: String? = null
    private var stationOilType: String? = null
    private var stationOilGun: String? = null

    private var oilId: Int? = null
    private var oilGunId: Int? = null
    private var yiDouPayFlag: Int = 0
    private var fromSource: String? = null
    /**
     * Set true by requestPayWays and cleared by showPayWayList. Until then pay() returns silently,
     * so an order is never built from an amount that is still being reloaded.
     */
    private var isPayWayLoading = false
    private var payTitle: String? = null
    /**
     * Set by the channel callbacks and read by navigateToEvaluate, startWebPay and sendBankCode.
     */
    internal var orderId:String? = null
    internal var verifyCodeDialog: VerifyCodeDialog? = null
    /**
     * Set when the page opened by startWebPay reports H5_SUCCESS. It makes showVerifyDialog resume
     * its countdown and is cleared when the verify dialog is dismissed.
     */
    internal var isH5Success = false
    private var userPrefs: AppPreferences? = null
    /**
     * Both eplus fields go into the request maps only when isSelectEPlus is true.
     */
    private var eplusRuleId = -1
    private var useEplusCouponsTag = "0"

    /**
     * Reused on every CCBSDK onSuccess call; put overwrites the same five keys each time.
     */
    private val h5Params = HashMap<String,String>()

    /** Alipay results arrive here as message 1 (AlipayRunnable). */
    internal val handler = Handler(PayResultHandler4(this))

    /**
     * Created on first use from createPresenter, so every call in this class goes to the same
     * presenter instance.
     */
    internal val mPresenter by lazy { createPresenter() }

    private fun setSignHeader() {
        val infoMap = HashMap<String, Any?>()
        infoMap["host"] = "ccb.com"
        infoMap["info"] = "info"
        infoMap["flag"] = true
        CCBSDK.setSignRequestHTTPHeader(infoMap)
    }

    internal fun pay(){
        EventReporter.getInstance().sendClickEvent("android_methodpayment_immediatepay_index")

        // The checks run in a fixed order, and the first one that fails stops payment. A
        // stored-value card (type 1) cannot buy an E-plus coupon.
        if (isSelectEPlus && payType == 1){
            showToast("储值卡不能购买会员券")
            return
        }
        // A reload started by requestPayWays is still pending, so the amounts on screen may be
        // stale.
        if (isPayWayLoading){
            return
        }
        if (allPaymentList.isEmpty()){
            showToast("数据异常，请重试")
            return
        }

        val authDownloadDialog = AuthDownloadDialog(this@KChoosePayWayActivity)
        // For payWay 69, when the UPPayAssistEx wallet app is missing and the entry asks for a
        // download notice, the download dialog is shown instead of creating the order.
        if (payWay == 69){
            val value = UPPayAssistEx.checkWalletInstalled(this)
            if (isDownloadNotify == 1 && !value){
                EventReporter.getInstance().sendClickEvent("UPPay_Dialog.${payWay}")
                authDownloadDialog.show()
                // With no downloadInfo, null background, text and URL are passed to the dialog.
                val backGroundUrl = downloadInfo?.let { it.backGroundUrl }
                val text = downloadInfo?.let { it.text }
                authDownloadDialog.setDownloadContent(backGroundUrl,text)

                val androidDownloadUrl = downloadInfo?.let { it.androidDownloadUrl }
                authDownloadDialog.setDownloadInfo(androidDownloadUrl,downloadInfo?.androidDownloadType,payWay)
                return
            }
        }
        if (payWay == 70){
            BankABCCaller.isBankABCAvaiable(this)
        }
        // A bank entry of bankPayType 2 whose wallet is not yet open (walletState 1) opens
        // bankAccountUrl in KWebActivity. The button reads "开通钱包" in this state.
        if (bankPayType == 2){
            if (walletState == 1 && !bankAccountUrl.isNullOrEmpty()){
                val intent = Intent(this,KWebActivity::class.java)
                intent.putExtra(KWebActivity.WebExtras.webUrlKey, bankAccountUrl)
                startActivity(intent)
                return
            }
        }
        // hasEnoughBalance comes from applyPayWay or applyPaymentBean. For example, a balance of
        // 50 against an amount of 80 blocks here.
        if (!hasEnoughBalance){
            Toast.makeText(this,"余额不足，请更换其他支付方式",Toast.LENGTH_SHORT).show()
            return
        }
        createOrder()
    }

    /**
     * Must run before refreshPayLists in initData, because that call uses payWay, inputSum and
     * allPaymentList. Missing int extras fall back to -1 or 0, and missing strings stay null.
     */
    private fun readIntentExtras() {
        oilId = intent.getIntExtra("stationOilId", -1)
        oilGunId = intent.getIntExtra("stationOilGunId", -1)
        stationId = intent.getStringExtra("stationId")
        stationName = intent.getStringExtra("stationName")
        stationOilType = intent.getStringExtra("stationOilType")
        stationOilGun = intent.getStringExtra("stationOilGun")
        fromSource = intent.getStringExtra("fromsource")
        isSelectEPlus = intent.getBooleanExtra("isSelectEPlus",false)
        bankMoreHuiFlag = intent.getIntExtra("bankMoreHui",-1)
        inputSum = intent.getStringExtra("input_sum")
        payAmount = intent.getStringExtra("pay_amount")
        yiDouPayFlag = intent.getIntExtra("yiDouPayFlag", 0)
        isUseCoupon = intent.getBooleanExtra("isUseCoupon",false)
        merchandiseId = intent.getStringExtra("merchandiseId")
        // Defaults to "0" when the extra is absent.
        useEplusCouponsTag = intent.getStringExtra("useEplusCouponsTag") ?: "0"
        // Defaults to 0, not -1, so showPayWayList normally takes its merge branch unless the
        // caller passes -1.
        payWay = intent.getIntExtra("payWay",0)
        eplusRuleId = intent.getIntExtra("eplusRuleId",-1)
        // The as? cast yields null for a missing or differently typed extra, and then nothing is
        // added.
        val paymentList = intent.getSerializableExtra(KEY_PAYMENT_SELECT_LIST) as? ArrayList<PayWayListBean.DataBean.PaymentsBean>
        if (!paymentList.isNullOrEmpty()){
            allPaymentList.addAll(paymentList)
        }
    }

    /**
     * Hides the keyboard, empties the field so the next attempt starts blank, then hides the whole
     * password overlay.
     */
    internal fun hidePwdInput(){
        KeyboardUtils.hide(this,findViewById<PwdInputView>(R.id.pwd_input_view))
        findViewById<PwdInputView>(R.id.pwd_input_view).setText("")
        val dialogView: View = findViewById(R.id.input_pwd_dialog)
        dialogView.visibility = View.GONE
    }

    /**
     * Reopens the password overlay with the current orderId and payAmount.
     */
    override fun resetShowPwdInputDialog() {
        toECardPay(orderId,payAmount)
    }

    /**
     * Runs 100 ms after toECardPay shows the overlay. It makes the field focusable and shows the
     * keyboard before ensuring the overlay is visible.
     */
    private fun showPwdInput(){
        findViewById<PwdInputView>(R.id.pwd_input_view).isCursorVisible = true
        findViewById<PwdInputView>(R.id.pwd_input_view).isFocusable = true
        KeyboardUtils.show(this,findViewById<PwdInputView>(R.id.pwd_input_view))
        val dialogView: View = findViewById(R.id.input_pwd_dialog)
        dialogView.visibility = View.VISIBLE //显示
    }

    /**
     * The order matters: prefs and EventBus registration come first, then the extras are read, the
     * adapters are bound to the lists, and refreshPayLists fills them using the payWay from the
     * intent.
     */
    override fun initData() {
        userPrefs = AppPreferences(this)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .init()
        EventBus.getDefault().register(this)
        readIntentExtras()
        findViewById<LinearLayout>(R.id.ll_pay_list).visibility = View.VISIBLE
        // Resets the index shared with the bank-picker dialog; -1 means nothing has been picked
        // there yet.
        SpUtils.put(this,"dialog_select_index",-1)
        // Each adapter keeps the list object itself, so the code below mutates these lists and
        // calls notifyDataSetChanged instead of creating new adapters.
        bankListAdapter = PayWayBankListAdapter2(this, displayedBankList)
        findViewById<ListView>(R.id.bank_list_view).adapter = bankListAdapter
        payListAdapter = PayWayListAdapter(this, payList)
        findViewById<ListView>(R.id.pay_list_view).adapter = payListAdapter
        recommendListAdapter = PayWayListAdapter(this, recommendList)
        findViewById<ListView>(R.id.recommend_list_view).adapter = recommendListAdapter
        // The original price is shown struck through; applyPaymentBean decides whether it is
        // visible.
        findViewById<TextView>(R.id.original_price).let { it.paintFlags = it.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        findViewById<TextView>(R.id.original_price).text = "¥$inputSum"
        findViewById<TextView>(R.id.station_info).text = "$stationName | $stationOilType | ${stationOilGun}号枪"
        // Building the lists with the intent's payWay preselects the matching row, and
        // applyPaymentBean fills the price and button.
        refreshPayLists(allPaymentList,payWay)
        // Stores the current method id under "pay_type_id"; showPayWayList updates it when it
        // adopts the server default.
        SpUtils.put(this,"pay_type_id",payWay)
        verifyCodeDialog = VerifyCodeDialog(this)
        EventReporter.getInstance().sendClickEvent("android_methodpayment_browse")
    }

    /**
     * Wires the back button, the three list click handlers, the expand control, the pay button and
     * the password close icon.
     */
    override fun initListeners() {
        addPwdTextWatcher()
        //返回
        findViewById<ImageView>(R.id.navigation_back_img).setOnClickListener {
            finish()
        }
        //银行卡列表点击事件
        findViewById<ListViewForScrollView>(R.id.bank_list_view)
            .onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            if (position == 2 && displayedBankList.size < bankList.size){
                EventReporter.getInstance().sendClickEvent("android_methodpayment_bankpay_open")
                bankPayListOpen()
            }else{
                // Selects this row and clears the other two lists so that only one method appears
                // chosen.
                bankListAdapter?.setSelectedPosition(position)
                payListAdapter?.setSelectedPosition(-1)
                recommendListAdapter?.setSelectedPosition(-1)
                //更新右下角支付按钮的状态
                applyPayWay(displayedBankList,position)
            }
        }
        //常用支付方式
        findViewById<ListViewForScrollView>(R.id.pay_list_view)
            .onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
            bankListAdapter?.setSelectedPosition(-1)
            payListAdapter?.setSelectedPosition(position)
            recommendListAdapter?.setSelectedPosition(-1)
            //更新右下角支付按钮的状态
            applyPayWay(payList,position)
        }
        //推荐列表
        findViewById<ListViewForScrollView>(R.id.recommend_list_view)
            .onItemClickListener =
            AdapterView.OnItemClickListener { _, _, position, _ ->
                bankListAdapter?.setSelectedPosition(-1)
                payListAdapter?.setSelectedPosition(-1)
                recommendListAdapter?.setSelectedPosition(position)
            //更新右下角支付按钮的状态
                applyPayWay(recommendList,position)
            }

        // Expands the bank list the same way as the position-2 click.
        findViewById<LinearLayout>(R.id.more_pay_way).setOnClickListener {
            bankPayListOpen()
        }

        findViewById<TextView>(R.id.pay_btn).setOnClickListener {
            pay()
        }

        findViewById<ImageView>(R.id.close_icon).setOnClickListener {
            hidePwdInput()
        }
    }

    private fun addPwdTextWatcher() {
        findViewById<PwdInputView>(R.id.pwd_input_view).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {

                }
            }
        )
    }


    /**
     * Saves "bankMoreHui" as true so refreshPayLists never shows the red dot again. It then
     * switches the adapter to radio mode and shows every bank entry. If bankList is empty, only
     * the preference and the mode change.
     */
    private fun bankPayListOpen(){
        SpUtils.put(this,"bankMoreHui",true)
        bankListAdapter?.setRadioMode(true)
        if (bankList.isNotEmpty()){
            displayedBankList.clear()
            displayedBankList.addAll(bankList)
            bankListAdapter?.notifyDataSetChanged()
            findViewById<View>(R.id.youhui_point).visibility = View.GONE
            findViewById<LinearLayout>(R.id.more_pay_way).visibility = View.GONE
            // Reselects the current payWay in the expanded list, if it is there.
            val position = indexOfPayWay(displayedBankList,payWay)
            if (position != -1){
                bankListAdapter?.setSelectedPosition(position)
            }
        }
    }

    override fun resetGetPayWayList() {
    }

    /**
     * Passes tn as web data (webDataKey), not as a URL; an empty tn shows the order-failure toast.
     */
    override fun xiaoPuPay(orderId: String?, tn: String?, data: CreateOrderBean.DataBean?) {
        if (!TextUtils.isEmpty(tn)) {
            val intent = Intent(this, KWebActivity::class.java)
            intent.putExtra(KWebActivity.WebExtras.webDataKey, tn)
            startActivity(intent)
        } else {
            Toast.makeText(this, "创建订单失败", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Has two paths. When payWay is already set, the fields of payments[0] are copied into the
     * matching bean of allPaymentList. For example, with allPaymentList entries 1, 2 and 69 and a
     * server entry of 69 with payAmount "95.00", only bean 69 changes, and refreshPayLists then
     * shows 95.00 for it. Otherwise the server default and server list replace the current
     * selection.
     */
    override fun showPayWayList(data: PayWayListBean.DataBean) {
        isPayWayLoading = false
        if (payWay != -1){
            val serverPayList = data.payments
            val refreshList = mutableListOf<PayWayListBean.DataBean.PaymentsBean>()
            allPaymentList.forEachIndexed { index, paymentsBean ->
                if (serverPayList[0].payWay == paymentsBean.payWay){
                    // For a stored-value card (payType 1), the locally held payState and
                    // payDescription are kept.
                    if (payType != 1){
                        paymentsBean.payState = serverPayList[0].payState
                        paymentsBean.payDescription = serverPayList[0].payDescription
                    }
                    paymentsBean.payAmount = serverPayList[0].payAmount
                    paymentsBean.payBalance = serverPayList[0].payBalance
                    paymentsBean.paymentDetail = serverPayList[0].paymentDetail
                    paymentsBean.bankAccountUrl = serverPayList[0].bankAccountUrl
                    paymentsBean.isSupportCarMember = serverPayList[0].isSupportCarMember
                    paymentsBean.carMemberPayInfo = serverPayList[0].carMemberPayInfo
                    paymentsBean.carMemberAmout = serverPayList[0].carMemberAmout
                    paymentsBean.carMemberUrl = serverPayList[0].carMemberUrl
                    serverPayList[0].paymentDetail.couponDiscount
                }
                refreshList.add(paymentsBean)
            }
            refreshPayLists(refreshList,payWay)
            return
        }
        //创建订单的支付类型参数
        payWay = data.defaultPayType
        SpUtils.put(this,"pay_type_id",payWay)
        bankMoreHuiFlag = data.isBankMoreHui

        refreshPayLists(data.payments,payWay)
    }

    /**
     * userPhone is set from the first card in showVerifyDialog.
     */
    override fun sendBankCodeSuccess() {
        verifyCodeDialog?.getSendCodeTv()?.visibility = View.VISIBLE
        verifyCodeDialog?.getSendCodeTv()?.text = "验证码已发送至：$userPhone"
    }
    override fun sendBankCodeFail() {
        val countDownTimer = verifyCodeDialog?.getCountDownTimer()
        // Without a running timer, this returns before resetting the countdown button.
        countDownTimer?.cancel() ?: return
        verifyCodeDialog?.resetCountDownButton()
    }

    /**
     * Returns when data is null. Otherwise it stores orderId for navigateToEvaluate and starts
     * UPPayAssistEx with the order's tn. The result comes back through onActivityResult as
     * pay_result.
     */
    override fun unionpay(orderId: String?, data: CreateOrderBean.DataBean?) {
        data?:return
        //银联 订单号orderId
        this.orderId = orderId
        UPPayAssistEx.startPay(this,null,null,data.tn,"00")
    }
    /**
     * Card payment and e-card payment both end on the evaluation screen.
     */
    override fun noCardPaySuccess() {
        navigateToEvaluate()
    }
    override fun ecardPaySuccess() {
        navigateToEvaluate()
    }

    /**
     * Type 1 only offers account opening: the dialog's confirm opens AppConfig.openAccountH5URL
     * and no payment starts.
     */
    override fun ccbPay(orderId: String?, data: CreateOrderBean.DataBean?, type: Int) {
        if (type == 1){
            val ccbDialog = CcbDialog(this)
            ccbDialog.show()
            val confirmText = ccbDialog.confirmText
            confirmText?.setOnClickListener {
                val intent = Intent(this, KWebActivity::class.java)
                intent.putExtra(KWebActivity.WebExtras.webUrlKey, AppConfig.openAccountH5URL)
                startActivity(intent)
                ccbDialog.dismiss()
            }
            return
        }
        //建行钱包tn就是h5地址
        if (data?.tn != null && !TextUtils.isEmpty(data.tn)) {
            val intent = Intent(this, KWebActivity::class.java)
            intent.putExtra(KWebActivity.WebExtras.webUrlKey, data.tn)
            startActivity(intent)
        } else {
            Toast.makeText(this, "创建订单失败", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Closes the loading dialog only while it is showing and the activity is still alive. Saved
     * cards lead to the verify-code dialog; an empty card list opens the web page through
     * startWebPay.
     */
    override fun getNoCardBankList(
        bankName: String?,
        userBankList: List<NoCardBankListBean.DataBean.UserBankInfosBean>
    ) {
        this.bankName = bankName
        if (loadingDialog != null && loadingDialog!!.isShowing && !isFinishing)
            loadingDialog!!.dismiss()
        if (userBankList.isNotEmpty()) {
            showVerifyDialog(userBankList)
        } else {
            startWebPay()
        }
    }

    /**
     * Opens the password overlay and shows originalCost as the amount to pay.
     */
    override fun checkCardStateSuccess(orderId: String?, originalCost: String?) {
        toECardPay(orderId,originalCost)
    }

    /**
     * Only bankPayType 1 or 2 reloads the payment list with the new orderId; for other types this
     * only stores orderId.
     */
    override fun otherPay(orderId: String?, data: CreateOrderBean.DataBean) {
        this.orderId = orderId
        if (bankPayType == 1 || bankPayType == 2){
            mPresenter.loadPayWayList(payWay,bankPayType)
        }
    }

    override fun createPresenter(): ChoosePayWayPresenter {
        return ChoosePayWayPresenter(this)
    }

    /**
     * Builds a query such as
     * <bankAccountUrl>?bankName=...&userId=...&payType=69&orderId=...&time=<millis>, where the
     * time makes each URL distinct. Request code 101 ties the result to onActivityResult.
     */
    internal fun startWebPay(){
        val intent =  Intent(this, KWebActivity::class.java)
        val url = "$bankAccountUrl?bankName=$bankName&userId=${AppPreferences(this).getInt("user_id")}&payType=$payWay&orderId=$orderId&time=${System.currentTimeMillis()}"
        intent.putExtra(KWebActivity.WebExtras.webUrlKey,url)
        startActivityForResult(intent,101)
    }

    /**
     * dictValue is parsed to an int: -1 shows a network toast and 1 opens tn in the web view. Any
     * other number, or text that is not a number (toIntOrNull gives null), falls through to the
     * download prompt chosen by isDownloadNotify.
     */
    override fun isABCSwitch(
        orderId: String?,
        tn: String?,
        dictName: String?,
        dictValue: String
    ) {
        Logger.d("isABCSwitch = $dictName - $dictValue")
        when (dictValue.toIntOrNull()){
            -1 ->{
                Toast.makeText(this, "网络异常,请稍后重试", Toast.LENGTH_LONG).show()
                return
            }
            1->{
                if (tn != null) {
                    val intent = Intent(this, KWebActivity::class.java)
                    intent.putExtra(KWebActivity.WebExtras.webUrlKey, tn)
                    startActivity(intent)
                }
                return
            }
        }
        if (isDownloadNotify == 0){
            showToast("请先下载农行客户端后支付")
        }else if (isDownloadNotify == 1){
            //去下载
            val authDownloadDialog = AuthDownloadDialog(this@KChoosePayWayActivity)
            EventReporter.getInstance().sendClickEvent("BankABC_Dialog.${payWay}")
            authDownloadDialog.show()
            val backGroundUrl = downloadInfo?.let { it.backGroundUrl }
            authDownloadDialog.setDownloadContent(backGroundUrl,downloadInfo?.text)

            val androidDownloadUrl = downloadInfo?.let { it.androidDownloadUrl }
            authDownloadDialog.setDownloadInfo(androidDownloadUrl,downloadInfo?.androidDownloadType,payWay)
        }
    }

    /**
     * Refuses an empty orderId. If the bank client is available, the part of tn after its "?" and
     * "=" is launched; otherwise the presenter checks the switch, and the answer comes back
     * through isABCSwitch.
     */
    override fun abcBankPay(orderId: String?, tn: String?, data: CreateOrderBean.DataBean?) {
        this.orderId = orderId
        if (orderId.isNullOrEmpty()){
            Toast.makeText(this, "订单不能为空", Toast.LENGTH_LONG).show()
            return
        }
        if (BankABCCaller.isBankABCAvaiable(this@KChoosePayWayActivity)){
            tn?.let {
                // Splitting on both "?" and "=" means tn "x?token=T1" gives ["x","token","T1"], so
                // split[2] is "T1".
                val split = it.split("?","=")
               split.forEach {
                   Logger.d("调试 字符串截取:$it")
               }

                // Passes this app's package and this activity's class name to
                // BankABCCaller.startBankABC. onResume reads the from_bankabc_param extra.
                BankABCCaller.startBankABC(this@KChoosePayWayActivity,"net.zalrodor.zenvivel","net.zalrodor.zenvivel.ktactivity.KChoosePayWayActivity","pay",split[2])
            }
        }else{
            mPresenter.checkAbcSwitch(orderId,tn)
        }
    }

    /**
     * bankPayType 2 asks for fresh payment ways on every resume. The bank-client return string is
     * then checked for an STT segment.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (bankPayType == 2){
                requestPayWays(payWay)
            }
            var fromBankabcParam: String? = intent.getStringExtra("from_bankabc_param")
            Logger.d("农行回调参数：$fromBankabcParam")
            fromBankabcParam?.let {
                // For "A=1&STT=0000&B=2", the segment "STT=0000" yields "0000", which opens the
                // evaluation screen. Any other value only logs.
                val split = it.split("&")
                repeat(split.size) {index ->
                    if (split[index].contains("STT")){
                        if (split[index].split("=")[1] == "0000"){
                            navigateToEvaluate()
                        }else{
                            Logger.d("农行支付失败")
                        }
                    }
                }
            }

        }catch (e:Exception){
            Logger.d("农行回调参数：$e")
        }
    }

    /**
     * setIntent is needed because onResume, which runs after this, reads extras from getIntent().
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Like xiaoPuPay, this passes tn as web data and refuses an empty tn.
     */
    override fun zhongXinBankPay(orderId: String?, tn: String?, data: CreateOrderBean.DataBean?) {
        if (tn.isNullOrEmpty()){
            Toast.makeText(this, "创建订单失败", Toast.LENGTH_LONG).show()
            return
        }
        val intent = Intent(this, KWebActivity::class.java)
        intent.putExtra(KWebActivity.WebExtras.webDataKey, tn)
        startActivity(intent)
    }

    /**
     * Status "0" shows the finished-audit page and "1" asks for camera and storage before showing
     * the audit page. Other values do nothing. The "newHome" preference (default 1) chooses a
     * FlutterBoost route over the native QualifyCenterActivity.
     */
    override fun auditStateSuccess(status:String?) {
        when(status){
            "0"->{
                //审核资料已上传
                val value = SpUtils.get(AppContext.getInstance(), "newHome", 1) as Int
                if (value == 1) {
                    // Opens "mine/audit/done" with a transparent background, keeping the cached
                    // engine alive after this activity closes.
                    val flutterBoostActivity =
                        FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity::class.java)
                            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                            .destroyEngineWithActivity(false)
                            .url("mine/audit/done")
                            .build(SampleApplicationLike.getInstance().getContext())

                    SampleApplicationLike.getInstance().getContext().startActivity(flutterBoostActivity)
                } else {
                    val intent = Intent(this, QualifyCenterActivity::class.java)
                    intent.putExtra("qualify_state", 2)
                    intent.putExtra("title", "上传审核资料完成")
                    startActivity(intent)
                }
            }
            "1"->{
                //申请相机和存储权限
                PermissionUtils.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    888,
                    "需要访问相机和手机存储",
                    object : PermissionUtils.OnPermissionCallback {
                        override fun onPermissionSuccess() {
                            //权限请求成功
                            val value = SpUtils.get(AppContext.getInstance(), "newHome", 1)
                            if (value == 1) {
                                val params = HashMap<String, Any>()
                                params["qualify_state"] = 2
                                val flutterBoostActivity = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity::class.java)
                                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                                    .destroyEngineWithActivity(false)
                                    .url("mine/audit/state")
                                    .urlParams(params)
                                    .build(SampleApplicationLike.getInstance().getContext())

                                SampleApplicationLike.getInstance().getContext().startActivity(flutterBoostActivity)
                            } else {
                                val intent = Intent(this@KChoosePayWayActivity, QualifyCenterActivity::class.java)

                                intent.putExtra("qualify_state", 1)
                                intent.putExtra("title", "资格审核")
                                startActivity(intent)
                            }
                        }

                        override fun onPermissionFailure() {
                            //权限请求失败
                            showToast("获取权限失败")
                        }
                    }
                )
            }
        }
    }

    /**
     * A null tn does nothing, while an empty tn shows the failure toast.
     */
    override fun chinaBankState(orderId: String?, data: CreateOrderBean.DataBean?) {
        data?:return
        data.tn?.let {
            if (it.isNotEmpty()) {
                val intent = Intent(this, KWebActivity::class.java)
                intent.putExtra(KWebActivity.WebExtras.webDataKey, it)
                startActivity(intent)
            } else {
                Toast.makeText(this, "创建订单失败", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * 处理H5开通结果和云闪付支付结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored entirely, including a web page closed without a result.
        data?:return
        // Request 101 comes from startWebPay. H5_SUCCESS reloads the payment list, and isH5Success
        // then makes showVerifyDialog resume its countdown.
        if (requestCode == 101 && resultCode == RESULT_OK){
            val result = data.getStringExtra("result")
            if (!TextUtils.isEmpty(result) && result == "H5_SUCCESS"){
                isH5Success = true
                //开通成功刷新列表
                mPresenter.loadPayWayList(payWay,bankPayType)
            }
        }else{
            // Every other result, including a 101 that is not RESULT_OK, is read as a payment
            // result. Both lower-case and upper-case values are accepted, and unknown values are
            // ignored.
            val extras = data.extras
            val pay_result = extras?.getString("pay_result")
            pay_result?.let {
                if (pay_result == "success" || pay_result == "SUCCESS"){
                    showToast("云闪付支付成功")
                    navigateToEvaluate()
                }else if (pay_result == "fail" || pay_result == "FAIL"){
                    showToast("云闪付支付失败")
                }else if (pay_result == "cancel" || pay_result == "CANCEL"){
                    showToast("取消了云闪付支付")
                }
            }
        }
    }

    /**
     * Same as navigateToEvaluate.
     */
    internal fun jumpToEvaluate() = navigateToEvaluate()

    /**
     * Both branches pass the same extras and call finish, so going back does not return to this
     * payment screen. The "newHome" preference chooses KEvaluateActivity over EvaluateActivity.
     */
    internal fun navigateToEvaluate(){
        val value = SpUtils.get(AppContext.getInstance(), "newHome", 1) as Int
        if (value == 1) {
            val intent = Intent(this, KEvaluateActivity::class.java)
            intent.putExtra("from", "WXPayEntryActivity")
            intent.putExtra("orderId", orderId)
            intent.putExtra("stationId", stationId)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, EvaluateActivity::class.java)
            intent.putExtra("from", "WXPayEntryActivity")
            intent.putExtra("orderId", orderId)
            intent.putExtra("stationId", stationId)
            startActivity(intent)
            finish()
        }
    }

    /**
     * 跳转给建行的SDK,跳转H5页面
     */
    override fun onSuccess(successInfo: String?) {
        // The face SDK must be configured before the customized H5 page is entered. The map
        // carries the user id and stored phone from AppPreferences plus fixed type codes.
        configureFaceSdk()
        h5Params.put("Prtn_Mbsh_ID",userPrefs?.getUserId().toString())
        h5Params.put("Prtn_Chnl_ID","YOUR_CCB_PARTNER_CHANNEL_ID")
        h5Params.put("mblphNo",userPrefs?.getString("phone").toString())
        h5Params.put("Land_TpCd","DL001")
        h5Params.put("Ctfn_TpCd","103")

        // The last argument names CCBH5CustomActivity as the class that hosts the page.
        CCBSDK.instance().intoCustomizedH5Activity(
            this,
            AppConfig.appId,
            AppConfig.comPage,
            h5Params,
            "net.zalrodor.zenvivel.ktactivity.CCBH5CustomActivity"
        )
    }

    /**
     * Fills ExtensionConfig with the application, values from AppConfig and a fixed channel and
     * business code. Both optional checks are turned on before it is handed to CCBSDK.
     */
    private fun configureFaceSdk() {
        val param = ExtensionConfig()
        param.setApplication(application)
        param.setFaceSDK_appSecretS(AppConfig.sealedData)
        param.setFaceSDK_safeConsoleAddr(AppConfig.defaultValue)
        param.setFaceSDK_chnlId("YOUR_FACE_SDK_CHANNEL_ID")     // 渠道编号
        param.setFaceSDK_chnlTxnCd("FACE-HBFH") // 业务标识
        //控制活体异常检测,可选
        param.setFaceSDK_isDeteExepInfo(true)
        //控制注册失败检测， 可选
        param.setFaceSDK_isDetectFailReg(true)
        CCBSDK.configureExtendFuncParam(param);
    }

    /**
     * Only logs; no retry or user message follows a failed check.
     */
    override fun onFailed(failInfo: String?) {
        Logger.d("建行钱包：验证开发者失败回调结果:$failInfo")
    }

    override fun onReceiveH5Result(result: String?) {
        Logger.d("建行钱包：H5页面关闭传过来的数据:$result")
    }

    /**
     * 账户交易回调
     * @param eventId 账户交易的事件Id，用于区分是开户还是销户
     * @param fromH5params H5传递过来的数据，包含Digt_Acc_Ar_ID
     */
    override fun invokeOtherSDKWithHandle(
        eventId: String?,
        fromH5params: String?,
        responseThirdSDKListener: ResponseThirdSDKListener?
    ) {
        // Echoes the H5 data back to the SDK listener first, then reads the account id from it for
        // handleBankResult.
        Logger.d("建行钱包：收到h5传递过来数据:$eventId==$fromH5params")
        responseThirdSDKListener?.onRespSDKWithHandle(fromH5params)
        handleBankResult(eventId,fromH5params)
    }

    override fun invokeOtherSDKWithHandle(
        pdId: String?,
        scnId: String?,
        backColor: String?,
        h5ParamsMap: Map<Any, Any>?
    ) {
        Logger.d("建行钱包：invokeOtherSDKWithHandle:$h5ParamsMap")
        // Forwards the H5 request unchanged to CCBSDK.intoH5Activity.
        CCBSDK.instance().intoH5Activity(this, pdId, scnId, h5ParamsMap, backColor)
    }

    /**
     * Returns when data is null. AlipayRunnable runs on its own thread, and its result reaches
     * this activity through handler.
     */
    override fun toAlipay(orderId: String?, data: CreateOrderBean.DataBean?) {
        data?:return
        //支付宝 订单号orderId
        this.orderId = orderId
        val requestAliPayTask = AlipayRunnable(this,data)
        Thread(requestAliPayTask).start()
    }

    /**
     * Refuses an empty orderId before handing the order to the presenter's card check.
     */
    override fun icbcBankPay(orderId: String?, data: CreateOrderBean.DataBean) {
        this.orderId = orderId
        if (orderId.isNullOrEmpty()){
            Toast.makeText(this, "订单不能为空", Toast.LENGTH_LONG).show()
            return
        }
        mPresenter.checkCardAndPay(this,orderId)
    }

    /**
     * Only the "DIALOG_LIST" label acts. It reads the index the bank dialog saved and shows that
     * single bank as row 0, selected. For example, index 3 makes displayedBankList = [bankList[3]]
     * and payWay = bankList[3].payWay. Setting isDialogRefreshing keeps that single row when the
     * lists are rebuilt.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: OptionItem) { // 注意：方法名必须是onEvent(），否则接受不到通知。
       if (event.label == "DIALOG_LIST"){
           Logger.d("刷新列表")

           hasEnoughBalance = true
           isDialogRefreshing = true
           displayedBankList.clear()
           val index = SpUtils.get(this,"dialog_select_index",-1) as Int

           displayedBankList.add(bankList[index])

           bankListAdapter?.setSelectedPosition(0)
           payListAdapter?.setSelectedPosition(-1)
           recommendListAdapter?.setSelectedPosition(-1)

           payWay = bankList[index].payWay

           isDownloadNotify = bankList[index].isDownloadNotify

           downloadInfo = bankList[index].downloadInfo

           // Asks for the amounts for the newly chosen bank; showPayWayList applies them.
           requestPayWays(payWay)
       }
    }

    /**
     * Resets the shared dialog index so a later screen does not read this screen's choice.
     */
    override fun onDestroy() {
        SpUtils.put(this,"dialog_select_index",-1)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the create-order form from the current selection. Nullable fields go through
     * toString(), so a missing extra is sent as the text "null". orderSum defaults to "支付中" and is
     * passed to the presenter with the amount, payWay and payType.
     */
    private fun createOrder(orderSum:String = "支付中"){
        val userPrefs:AppPreferences = AppPreferences(AppContext.getInstance())
        val map = HashMap<String,String>()
        map["payType"] = payWay.toString()
        map["productType"] = 1.toString()
        map["stationId"] = stationId.toString()
        map["oilId"] = oilId.toString()
        map["oilgunId"] = oilGunId.toString()
        map["originalCost"] = inputSum.toString()
        map["orderSum"] = payAmount.toString()
        map["fromSource"] = fromSource.toString()
        map["yiDouPayFlag"] = yiDouPayFlag.toString()
        // Without a coupon, "0" is sent as the coupon id.
        if (isUseCoupon){
            map["userCouponId"] = merchandiseId.toString()
        }else{
            map["userCouponId"] = "0"
        }
        map["createOrderCarType"] = userPrefs.getInt("cartype").toString()

        if (isSelectEPlus){
            map["eplusRuleId"] = eplusRuleId.toString()
            map["useEplusCouponsTag"] = useEplusCouponsTag
        }
        // A non-empty fromSource is also sent as filterSource.
        if (!fromSource.isNullOrEmpty()){
            map["filterSource"] = fromSource.toString()
        }
        map["orderType"] = 1.toString()
        map["freeOrderActivity"] = 1.toString()

        mPresenter.createOrder(this,map,payAmount,payWay,payType,orderSum)
    }

    /**
     * Sends the same station, oil and coupon data as createOrder, but under the key "useCouponId"
     * instead of "userCouponId", and adds the method type. Setting isPayWayLoading blocks pay()
     * until showPayWayList clears it.
     */
    internal fun requestPayWays(type:Int){
        val map = HashMap<String, String>()
        map["oilId"] = oilId.toString()
        map["oilgunId"] = oilGunId.toString()
        map["originalCost"] = inputSum.toString()
        map["stationId"] = stationId.toString()
        map["fromSource"] = fromSource.toString()
        if (isUseCoupon){
            map["useCouponId"] = merchandiseId.toString()
        }else{
            map["useCouponId"] = "0"
        }
        map["type"] = type.toString()
        map["yiDouPayFlag"] = yiDouPayFlag.toString()
        if (isSelectEPlus){
            map["eplusRuleId"] = eplusRuleId.toString()
            map["useEplusCouponsTag"] = useEplusCouponsTag
        }
        isPayWayLoading = true
        mPresenter.loadPaymentList(map,type)
    }

    // The names the list item listeners use.
    internal val payAdapter get() = payListAdapter
    internal val bankAdapter get() = bankListAdapter
    internal val recommendAdapter get() = recommendListAdapter
    /**
     * Same as applyPayWay.
     */
    internal fun selectPaymentItem(list: MutableList<PayWayListBean.DataBean.PaymentsBean>, position: Int) = applyPayWay(list, position)

    /**
     * payType is assigned before the E-plus check, so a refused stored-value pick still leaves
     * payType 1, and pay() refuses as well.
     */
    internal fun applyPayWay(list:MutableList<PayWayListBean.DataBean.PaymentsBean>,position:Int){
        val type = list[position].type
        payType = type
        if (isSelectEPlus && type == 1){
            showToast("储值卡不能购买会员券")
            return
        }
        when(list[position].payWay){
            1 ->{
                //微信支付
                EventReporter.getInstance().sendClickEvent("android_methodpayment_weixinpay_index")
            }
            2 ->{
                //支付宝支付
                EventReporter.getInstance().sendClickEvent("android_methodpayment_alipay_index")
            }
            else->{
                EventReporter.getInstance().sendClickEvent("android_methodpayment_bankpay_index")
            }
        }
        bankPayType = list[position].bankPayType
        walletState = list[position].walletState
        bankAccountUrl = list[position].bankAccountUrl
        payWay = list[position].payWay
        payTitle = list[position].title
        // -2 marks that the choice came from the lists on this screen, not from the bank dialog.
        SpUtils.put(this,"dialog_select_index",-2)
        requestPayWays(payWay)
        if (walletState == 1){
            findViewById<TextView>(R.id.pay_btn).text = "开通钱包"
        }else{
            findViewById<TextView>(R.id.pay_btn).text = "立即支付"
        }
        // Missing or unparsable numbers count as 0. Balance "50.00" against amount "80.00" gives
        // false; both missing gives 0 >= 0, which is true.
        if (type == 1 || type == 3){
            val money = list[position].payAmount
            val balance = list[position].payBalance
            hasEnoughBalance = (balance?.toFloatOrNull() ?: 0f) >= (money?.toFloatOrNull() ?: 0f)
        }else{
            hasEnoughBalance = true
        }
    }

    /**
     * Empties and refills all three lists. Each entry goes to exactly one list, and isTop 1 is
     * checked first, so a top bank entry lands in the recommended list. Every entry whose payWay
     * matches is passed to applyPaymentBean, so the last match wins.
     */
    private fun refreshPayLists(list:List<PayWayListBean.DataBean.PaymentsBean>,selectPayWayType:Int = 1){
        bankList.clear()
        payList.clear()
        recommendList.clear()
        for (index in list.indices){
            // 在列表中找到支付方式Type，更新页面的ui
            if (selectPayWayType == list[index].payWay){
                applyPaymentBean(list[index])
            }
            when {
                list[index].isTop == 1 -> {
                    recommendList.add(list[index])
                }
                list[index].type == 2 -> {
                    bankList.add(list[index])
                }
                else -> {
                    payList.add(list[index])
                }
            }
        }

        // When not showing a dialog pick, more than two banks collapse to the first two and show
        // the more control; for example, 5 banks show 2. The red dot appears only for flag 1 while
        // the preference is unset.
        if (!isDialogRefreshing){
            displayedBankList.clear()
            if (bankList.isNotEmpty()){
                findViewById<LinearLayout>(R.id.bank_list_view_ll).visibility = View.VISIBLE
                if (bankList.size > 2){
                    displayedBankList.addAll(bankList.subList(0,2))
                    findViewById<LinearLayout>(R.id.more_pay_way).visibility = View.VISIBLE //点击更多之前显示更多选项

                    val bankHuiIsClick = SpUtils.get(this, "bankMoreHui", false) as Boolean
                    //判断银行更惠按钮出现的逻辑
                    if (bankMoreHuiFlag == 1 && !bankHuiIsClick){
                        findViewById<View>(R.id.youhui_point).visibility = View.VISIBLE //展示红点
                    }
                }else{
                    displayedBankList.addAll(bankList)
                }
                bankListAdapter?.notifyDataSetChanged()
            }else{
                findViewById<LinearLayout>(R.id.more_pay_way).visibility = View.GONE
            }

            // Selects the chosen method in each visible list where indexOfPayWay finds it.
            val indexOfPayWay0 = indexOfPayWay(displayedBankList, selectPayWayType)
            if (indexOfPayWay0 != -1){
                bankListAdapter?.setSelectedPosition(indexOfPayWay0)
            }
        }

        if (payList.isEmpty()){
            findViewById<LinearLayout>(R.id.pay_list_view_ll).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.pay_list_view_ll).visibility = View.VISIBLE
            payListAdapter?.notifyDataSetChanged()

            val indexOfPayWay1 = indexOfPayWay(payList, selectPayWayType)
            if (indexOfPayWay1 != -1){
                payListAdapter?.setSelectedPosition(indexOfPayWay1)
            }
        }
        if (recommendList.isEmpty()){
            findViewById<LinearLayout>(R.id.recommend_list_view_ll).visibility = View.GONE
        }else{
            findViewById<LinearLayout>(R.id.recommend_list_view_ll).visibility = View.VISIBLE
            recommendListAdapter?.notifyDataSetChanged()

            val indexOfPayWay2 = indexOfPayWay(recommendList, selectPayWayType)
            if (indexOfPayWay2 != -1){
                recommendListAdapter?.setSelectedPosition(indexOfPayWay2)
            }
        }
    }

    /**
     * The list must actually be an ArrayList, or the cast throws. Picking a bank updates the
     * verify dialog, saves the position and switches userBankId for the next send-code request.
     */
    internal fun showNoCardBankList(list: List<NoCardBankListBean.DataBean.UserBankInfosBean>) {
        val bankListDialog = BankListDialog(this)
        bankListDialog.show()
        bankListDialog.addBankAccounts(list as ArrayList<NoCardBankListBean.DataBean.UserBankInfosBean>)
        bankListDialog.setOnClickItem(object : BankListDialog.BankSelectCallback {
            override fun onClick(index: Int) {
                bankListDialog.dismiss()
                verifyCodeDialog?.setBankInfo(list[index])
                SpUtils.put(this@KChoosePayWayActivity,"no_card_bank_click_position",index)
                userBankId = list[index].userBankId
            }
        })
    }

    /**
     * Returns the last matching position, or -1. For payWays [1, 69, 69] and 69, the result is 2.
     */
    private fun indexOfPayWay(list:MutableList<PayWayListBean.DataBean.PaymentsBean>,paywayType:Int):Int{
        var position = -1
        repeat(list.size){
            if (paywayType == list[it].payWay){
                position = it
            }
        }
        return position
    }

    /**
     * A non-empty activity image switches the price to the orange colour and shows the
     * struck-through original price. It then copies the bean's fields into the screen state.
     */
    private fun applyPaymentBean(bean: PayWayListBean.DataBean.PaymentsBean){
        try {
            if (bean.payWayBackActivityImage.isNotEmpty()){
                // 有活动
                findViewById<CustomTextView>(R.id.pay_price_tv).setLeftTvColor(Color.parseColor("#FF6034"))
                findViewById<CustomTextView>(R.id.pay_price_tv).setMiddleTvColor(Color.parseColor("#FF6034"))
                findViewById<TextView>(R.id.original_price).visibility = View.VISIBLE
            }else{
                // 没活动
                findViewById<CustomTextView>(R.id.pay_price_tv).setLeftTvColor(Color.parseColor("#333333"))
                findViewById<CustomTextView>(R.id.pay_price_tv).setMiddleTvColor(Color.parseColor("#333333"))
                findViewById<TextView>(R.id.original_price).visibility = View.GONE
            }

            bankPayType = bean.bankPayType
            bankAccountUrl = bean.bankAccountUrl
            carMemberUrl = bean.carMemberUrl
            bankName = bean.title
            payType = bean.type
            isDownloadNotify = bean.isDownloadNotify
            downloadInfo = bean.downloadInfo

            findViewById<CustomTextView>(R.id.pay_price_tv).setMiddleTv(bean.payAmount)
            payAmount = bean.payAmount
            isCcbDigitalWalletUser = bean.isCcbDigitalWalletUser
            walletState = bean.walletState
            val payBalance = bean.payBalance
            // The balance is rechecked only when both values are present; otherwise the earlier
            // hasEnoughBalance stays. A value that cannot be parsed throws, and the catch skips
            // the lines below.
            if (!payBalance.isNullOrEmpty() && !payAmount.isNullOrEmpty()){
                hasEnoughBalance = payBalance.toFloat() >= payAmount!!.toFloat()
            }

            //开通钱包
            if (walletState == 1){
                findViewById<TextView>(R.id.pay_btn).text = "开通钱包"
            }else{
                findViewById<TextView>(R.id.pay_btn).text = "立即支付"
            }
            payListAdapter?.setTipText(payAmount)
            payListAdapter?.url = bankAccountUrl
        }catch (e:Exception){
            Logger.d("$e")
        }
    }
    /**
     * Stores orderId, fills the overlay with the amount and the chosen method's title, and shows
     * it. The keyboard opens 100 ms later through handler.
     */
    private fun toECardPay(orderId: String?,payMoney:String?) {
        this.orderId = orderId
        findViewById<TextView>(R.id.refule_money).text = "¥$payMoney"
        findViewById<TextView>(R.id.input_pwd_dialog_title).setText(R.string.electric_oil_card_pay_pwd)
        findViewById<TextView>(R.id.input_password_tip).text = payTitle
        val dialogView: View = findViewById(R.id.input_pwd_dialog)
        dialogView.visibility = View.VISIBLE
        handler.postDelayed({ showPwdInput() }, 100L)
    }

    /**
     * Shows the dialog only when it exists and the activity is alive. The first card becomes the
     * default and its saved position is reset to 0. The send-code button uses whatever userBankId
     * is current when tapped. list must be non-empty and payAmount non-null.
     */
    private fun showVerifyDialog(list: List<NoCardBankListBean.DataBean.UserBankInfosBean>) {
        if (verifyCodeDialog != null && !isFinishing) {
            if (!verifyCodeDialog!!.isShowing) {
                verifyCodeDialog?.show()
            }
        }
        verifyCodeDialog?.setRightArrowVisible(bankPayType == 2)
        verifyCodeDialog?.clearCode()
        verifyCodeDialog?.setOnClickSendCodeListener(object :VerifyCodeDialog.ConfirmCallback{
            override fun onClickSendCode() {
                mPresenter.sendBankCode(orderId,userBankId,payWay,bankPayType)
            }
        })
        SpUtils.put(this,"no_card_bank_click_position",0)
        verifyCodeDialog?.setBankInfo(list[0])
        userBankId = list[0].userBankId
        userPhone = list[0].userPhone
        verifyCodeDialog?.getBankPayPrice()?.setMiddleTv(payAmount!!)
        verifyCodeDialog?.getLlSelectBank()?.setOnClickListener {
            showNoCardBankList(list)
        }
        verifyCodeDialog?.getSendCodeTv()?.setOnClickListener {
            showToast("手机号信息无法修改,请至绑定银行卡中修改")
        }
        // Confirmation is handled by PayWayConfirmClickListener, which receives this activity.
        verifyCodeDialog?.getConfirmBtn()?.setOnClickListener(PayWayConfirmClickListener(this))
        verifyCodeDialog?.setOnDismissListener {
            isH5Success = false
        }

        // After a successful web account opening, the dialog resumes its running countdown instead
        // of starting fresh.
        if (isH5Success){
            verifyCodeDialog?.resumeCountDown()
        }
    }

    /**
     * Reads Digt_Acc_Ar_ID from the H5 JSON. A missing key or invalid JSON throws and is logged,
     * and an empty id returns. Open events save the id and cancel events delete by user id. For
     * example, {"Digt_Acc_Ar_ID":"A1"} with "OpenAccount" calls saveArId("A1").
     */
    private fun handleBankResult(type: String?, fromH5params: String?){
        try {
            val arId = JSONObject(fromH5params).get("Digt_Acc_Ar_ID") as String
            if (TextUtils.isEmpty(arId))
                return
            if (type != null && (type == "OpenAccountRlt" || type == "OpenAccount")){
               mPresenter.saveArId(arId)
            }
            if (type != null && (type == "cancelAccountRlt" || type == "cancelAccount")){
                mPresenter.deleteArId(userPrefs?.getUserId().toString())
            }
        }catch (e:Exception){
            Logger.d("建行钱包：e:$e")
        }
    }

    /**
     * Names of intent extras. readIntentExtras uses only KEY_PAYMENT_SELECT_LIST from these and
     * reads the other extras by literal strings.
     */
    companion object{
        const val KEY_BANK_MORE_HUI = "bankMoreHui"
        const val KEY_FROM_SOURCE = "fromSource"
        const val KEY_INPUT_PRICE = "inputprice"
        const val KEY_IS_SELECT_EPLUS = "isSelectEPlus"
        const val KEY_IS_USE_COUPON = "isUseCoupon"
        const val KEY_MERCHANDISE_ID = "merchandiseId"
        const val KEY_ORDER_SUM = "orderSum"
        const val KEY_ORIGINAL_COST = "mOriginalCost"
        const val KEY_OIL_DATA = "mOilData"
        const val KEY_PAYMENT_SELECT_LIST = "paymentselectlist"
        const val KEY_STATION_NAME = "stationname"
        const val KEY_SELECT_OIL_NAME = "selectOilName"
        const val KEY_SELECT_GUN = "selectgun"
        const val KEY_USE_EPLUS_COUPONS_TAG = "useEplusCouponsTag"

        /**
         * Gives outside code access to the handler that receives AlipayRunnable results.
         */
        fun getHandler(activity: KChoosePayWayActivity) = activity.handler
    }

    override val layoutId: Int get() {
        return R.layout.activity_k_choose_pay_way
    }
}
