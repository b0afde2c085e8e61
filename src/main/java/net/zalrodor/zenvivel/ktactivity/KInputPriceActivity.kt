package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.example.caller.BankABCCaller
import com.unionpay.UPPayAssistEx
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.EvaluateActivity
import net.zalrodor.zenvivel.activity.QualifyCenterActivity
import net.zalrodor.zenvivel.base.BaseActivity
import net.zalrodor.zenvivel.model.ActivityImageData
import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.model.DoScanBean
import net.zalrodor.zenvivel.model.IInputPriceView
import net.zalrodor.zenvivel.model.OilDataBean
import net.zalrodor.zenvivel.presenter.InputPricePresenter
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.ChoosePayWayDialog
import net.zalrodor.zenvivel.widget.CouponConfirmDialog
import net.zalrodor.zenvivel.widget.FirstTagDialog
import net.zalrodor.zenvivel.widget.PriceInfoDialog
import net.zalrodor.zenvivel.widget.dialog.PwdInputView

/**
 * Enter the amount after a station QR scan: the oil gun by its number, the amount on the custom
 * keyboard (or a 200/300 preset), coupons and the E-plus offer; then the pay ways, the order, and
 * the payment of the pay way stored under "pay_type_id" (WeChat, Alipay, UnionPay, ABC, or the
 * e-card with its 6-digit password).
 *
 * Started by KStationDetailActivity and MainPresenter's scan flow with the scan result as a
 * Serializable under "GetOilGun201611OutPut", and "qr_code", "fromSource" and "station_icon".
 */
class KInputPriceActivity : BaseActivity(), IInputPriceView {

    override val layoutId: Int
        get() = R.layout.activity_k_input_price

    var presenterFor: InputPricePresenter? = null

    /** Alipay results arrive here as message 1 (AlipayRunnable2). */
    val handler = Handler(Looper.getMainLooper(), PriceHandlerCallback(this))

    var scanData: DoScanBean.DataBean? = null
    var fromSource: String? = null
    private var qrCode: String? = null
    private var orderId: String? = null

    /** The station's guns by the number printed on them. */
    val oilGunMap = HashMap<String, DoScanBean.DataBean.OilGunInfosBean>()
    var selectedOilGun: DoScanBean.DataBean.OilGunInfosBean? = null
    var selectedOilName: String? = null

    /** Price data of the chosen oil; null until the first answer. */
    var oilData: OilDataBean.DataBean? = null
    var minOrderSum: String? = null
    var maxOrderSum: String? = null
    var maxDiscountPrice: String? = null

    /** -1 when the server gave no coupon count. */
    var usableCouponCount = -1
    var merchandiseReduce: String? = null
    var merchandiseId = 0
    var couponJsonInfo: String? = ""

    var eplusRuleId: String? = null
    var selectedEplusRuleId: String? = null
    var selectedTip: String? = null
    var isEPlusChecked = false
    var payMode = 0

    /** Set when the typed gun carries another oil than the last priced one. */
    var isAuthPending = false
    var isSubmitting = false

    /** True while the typed gun number matches no gun. */
    var isLoading = false
    var hasShownRegisterDialog = false

    override fun initData() {
        scanData = intent.getSerializableExtra("GetOilGun201611OutPut") as DoScanBean.DataBean?
        qrCode = intent.getStringExtra("qr_code")
        fromSource = intent.getStringExtra("fromSource")
        presenterFor = InputPricePresenter(this)

        val data = scanData
        findViewById<TextView>(R.id.station_name_tv).text = data?.fillingStationName
        val stationIcon = intent.getStringExtra("station_icon")
        if (!TextUtils.isEmpty(stationIcon)) {
            Glide.with(this).load(stationIcon).into(findViewById<ImageView>(R.id.station_icon_img))
        }
        data?.oilGunInfos?.forEach { oilGunMap[it.oilgunCode] = it }

        val ruleInfo = data?.eplusUserInfo?.eplusRuleInfo
        if (ruleInfo != null) {
            eplusRuleId = ruleInfo.eplusRuleId
            selectedTip = ruleInfo.eplusTitle
            findViewById<LinearLayout>(R.id.e_plus_bg).visibility = View.VISIBLE
        }
        findViewById<EditText>(R.id.input_price_et).isEnabled = false
        updateConfirmButton()

        presenterFor!!.getActivityImageData()
        presenterFor!!.getUserCertificationStatus(this)
    }

    override fun initListeners() {
        findViewById<View>(R.id.back_icon).setOnClickListener { finish() }

        val gunEdit = findViewById<EditText>(R.id.input_oil_gun_et)
        gunEdit.showSoftInputOnFocus = false
        gunEdit.addTextChangedListener(OilGunInputWatcher(this))
        gunEdit.onFocusChangeListener = OilGunFocusListener(this)

        val priceEdit = findViewById<EditText>(R.id.input_price_et)
        priceEdit.showSoftInputOnFocus = false
        priceEdit.addTextChangedListener(PriceTextWatcher(this))
        priceEdit.onFocusChangeListener = InputPriceFocusListener(this)

        findViewById<LinearLayout>(R.id.default_200_ll).setOnClickListener { choosePreset("200", R.id.default_200_ll) }
        findViewById<LinearLayout>(R.id.default_300_ll).setOnClickListener { choosePreset("300", R.id.default_300_ll) }
        findViewById<LinearLayout>(R.id.e_plus_bg).setOnClickListener { toggleEPlus() }
        findViewById<Button>(R.id.confirm_price_btn).setOnClickListener { confirmPrice() }
        findViewById<PwdInputView>(R.id.pwd_input_view).addTextChangedListener(PwdTextWatcher(this))
        findViewById<View>(R.id.input_pwd_close).setOnClickListener { hidePwdDialog() }
    }

    private fun choosePreset(amount: String, viewId: Int) {
        val priceEdit = findViewById<EditText>(R.id.input_price_et)
        if (!priceEdit.isEnabled) {
            showToast("请先输入油枪号")
            return
        }
        priceEdit.setText(amount)
        priceEdit.setSelection(amount.length)
        findViewById<LinearLayout>(viewId).isSelected = true
    }

    /** Unchecks E-plus, or asks first (CouponConfirmDialog) since checking it drops the coupon. */
    private fun toggleEPlus() {
        if (isEPlusChecked) {
            isEPlusChecked = false
            payMode = 0
            selectedEplusRuleId = null
            findViewById<ImageView>(R.id.e_plus_radio).setImageResource(R.drawable.yi_select_n)
            findViewById<LinearLayout>(R.id.ll_e_plus_protocol).visibility = View.GONE
            findViewById<ImageView>(R.id.icon_vip3).visibility = View.GONE
            refreshPriceAndCoupons()
            return
        }
        val dialog = CouponConfirmDialog(this)
        dialog.show()
        dialog.useCouponButton.setOnClickListener(EPlusClickListener(this, dialog))
    }

    /** Clears the 200/300 preset choice; typing an amount calls it. */
    fun resetDefaultPriceSelection() {
        findViewById<LinearLayout>(R.id.default_200_ll).isSelected = false
        findViewById<LinearLayout>(R.id.default_300_ll).isSelected = false
        findViewById<TextView>(R.id.default_200_save_tv).visibility = View.GONE
        findViewById<TextView>(R.id.default_300_save_tv).visibility = View.GONE
    }

    private fun inputAmount(): Double? =
            findViewById<EditText>(R.id.input_price_et).text.toString().trim().toDoubleOrNull()

    /**
     * The amount to pay at the activity price: litres at the list price times the activity price,
     * less nothing more when E-plus is off.
     */
    fun refreshPriceAndCoupons() {
        val payTv = findViewById<TextView>(R.id.pay_amount_tv)
        val amount = inputAmount()
        val priceInfo = oilData?.oilPriceInfoVo
        val listPrice = priceInfo?.price?.toDoubleOrNull()
        val activityPrice = priceInfo?.activityPrice?.toDoubleOrNull()
        if (amount == null || listPrice == null || activityPrice == null || listPrice <= 0) {
            payTv.text = ""
        } else {
            payTv.text = String.format("¥%.2f", amount / listPrice * activityPrice)
        }
        if (usableCouponCount > 0 && !isEPlusChecked) {
            findViewById<TextView>(R.id.coupon_discounted_price_tv).text = usableCouponCount.toString() + "张"
        }
        updateConfirmButton()
    }

    /** Enabled once a gun matches and the amount lies between the order limits. */
    fun updateConfirmButton() {
        val amount = inputAmount()
        val min = minOrderSum?.toDoubleOrNull() ?: 1.0
        val max = maxOrderSum?.toDoubleOrNull() ?: 8000.0
        findViewById<Button>(R.id.confirm_price_btn).isEnabled =
                selectedOilGun != null && !isLoading && amount != null && amount >= min && amount <= max
    }

    /** A first payment at the station shows its offer first (FirstTagDialog). */
    private fun confirmPrice() {
        if (scanData?.isFirstPay == 1) {
            val dialog = FirstTagDialog(this)
            dialog.show()
            dialog.setOriginalPrice(findViewById<EditText>(R.id.input_price_et).text.toString())
            dialog.setPayPrice(findViewById<TextView>(R.id.pay_amount_tv).text.toString())
            dialog.getPayBtn()?.setOnClickListener(FirstTagConfirmListener(this, dialog))
            return
        }
        requestPayWayList()
    }

    private fun orderParams(): HashMap<String, String> {
        val map = HashMap<String, String>()
        map["stationId"] = scanData?.stationId.toString()
        map["oilId"] = selectedOilGun?.oilId.toString()
        map["oilgunCode"] = selectedOilGun?.oilgunCode.toString()
        map["orderSum"] = findViewById<EditText>(R.id.input_price_et).text.toString().trim()
        map["payMode"] = payMode.toString()
        map["couponJsonInfo"] = couponJsonInfo ?: ""
        if (isEPlusChecked && selectedEplusRuleId != null) {
            map["eplusRuleId"] = selectedEplusRuleId!!
        }
        return map
    }

    fun requestPayWayList() {
        presenterFor?.getPayWayList(orderParams())
    }

    override fun getpayWayListData(data: ChoosePayWayBean.DataBean) {
        val dialog = ChoosePayWayDialog(this)
        dialog.show()
        dialog.setListData(data.payments)
        dialog.getConfrimBtn()?.setOnClickListener {
            dialog.dismiss()
            submitOrder(dialog.getOriginalCost())
        }
    }

    private var originalCost: String? = null

    /** The e-card needs certification and a payment password first (checkCardState). */
    private fun submitOrder(cost: String?) {
        originalCost = cost
        when (SpUtils.get(this, "pay_type_id", -1) as Int) {
            1, 2, 69, 70 -> createOrder()
            else -> presenterFor?.checkCardState(this)
        }
    }

    private fun createOrder() {
        val map = orderParams()
        map["qrCode"] = qrCode ?: ""
        map["payType"] = SpUtils.get(this, "pay_type_id", -1).toString()
        presenterFor?.createOrder(this, map, originalCost)
    }

    override fun checkCardStateSuccess() {
        createOrder()
    }

    override fun resetGetPayWayList() {
        requestPayWayList()
    }

    override fun getCouponInfoData(data: OilDataBean.DataBean) {
        oilData = data
        minOrderSum = data.minOrderSum
        maxOrderSum = data.maxOrderSum
        maxDiscountPrice = data.oilPriceInfoVo?.maxDiscountPrice
        usableCouponCount = if (data.avlCouponNum > 0) data.avlCouponNum else -1
        merchandiseReduce = data.discountLabel
        selectedOilName = selectedOilGun?.oilName
        if (scanData?.registerFlag == 0 && !hasShownRegisterDialog && data.oilPriceInfoVo != null) {
            showRegisterDialog(data)
        }
        refreshPriceAndCoupons()
    }

    /** Certified drivers pay the activity price: offers certification, or paying on without. */
    private fun showRegisterDialog(data: OilDataBean.DataBean) {
        val dialog = PriceInfoDialog(this)
        dialog.show()
        dialog.getOriginalPriceTv()?.text = data.oilPriceInfoVo.price
        dialog.getSpecialPriceTv()?.text = data.oilPriceInfoVo.activityPrice
        dialog.getGoAuthBtn()?.setOnClickListener(YiDialogButtonListener(this))
        dialog.getOriginalPaymentTv()?.setOnClickListener(YiDialogLinkListener(this, dialog))
    }

    override fun getUserCertificationStatus(auditStatus: Int) {
        val certTv = findViewById<TextView>(R.id.cert_state_tv)
        certTv.visibility = View.VISIBLE
        when (auditStatus) {
            1 -> {
                certTv.text = "认证审核中"
                certTv.setOnClickListener(CertAuditClickListener(this))
            }
            2 -> {
                certTv.text = "认证未通过，重新认证"
                certTv.setOnClickListener(CertRetryClickListener(this))
            }
            else -> {
                certTv.text = "认证车辆享受优惠价"
                certTv.setOnClickListener(CertJoinClickListener(this))
            }
        }
    }

    override fun getActivityImageData(data: ActivityImageData.DataBean) {
        if (data.hasActivity == 1) {
            val infoTv = findViewById<TextView>(R.id.activity_info_tv)
            infoTv.visibility = View.VISIBLE
            infoTv.text = data.activityInfo
        }
    }

    override fun toAlipay(orderId: String?, data: CreateOrderBean.DataBean) {
        this.orderId = orderId
        Thread(AlipayRunnable2(this, data)).start()
    }

    override fun unionpay(orderId: String?, data: CreateOrderBean.DataBean) {
        this.orderId = orderId
        UPPayAssistEx.startPay(this, null, null, data.tn, "00")
    }

    override fun abcBankPay(orderId: String?, tn: String?, data: CreateOrderBean.DataBean) {
        this.orderId = orderId
        BankABCCaller.startBankABC(this, packageName, "net.zalrodor.zenvivel.ktactivity.KInputPriceActivity", "pay", tn)
    }

    /** Shows the password panel; PwdTextWatcher pays once six digits are typed. */
    override fun toECardPay(orderId: String?, originalCost: String?) {
        this.orderId = orderId
        findViewById<TextView>(R.id.refule_money).text = "¥" + (originalCost ?: "")
        findViewById<TextView>(R.id.input_password_tip).text = SpUtils.get(this, "card_name", "") as String
        findViewById<View>(R.id.input_pwd_dialog).visibility = View.VISIBLE
        handler.postDelayed(ShowPwdDialogRunnable(this), 100)
    }

    override fun resetShowPwdInputDialog() {
        findViewById<PwdInputView>(R.id.pwd_input_view).setText("")
        toECardPay(orderId, originalCost)
    }

    fun hidePwdDialog() {
        val pwdView = findViewById<PwdInputView>(R.id.pwd_input_view)
        hideSoftInput(pwdView)
        findViewById<View>(R.id.input_pwd_dialog).visibility = View.GONE
    }

    override fun ecardPaySuccess() {
        navigateToEvaluate()
    }

    /** "忘记密码": the identity check's state opens the qualification screen. */
    override fun auditStateSuccess(status: String) {
        val intent = Intent(this, QualifyCenterActivity::class.java)
        intent.putExtra("qualify_state", status.toIntOrNull() ?: 0)
        intent.putExtra("select_pay", true)
        startActivity(intent)
    }

    fun navigateToEvaluate() {
        val target = if (SpUtils.get(this, "newHome", 1) as Int == 1) KEvaluateActivity::class.java else EvaluateActivity::class.java
        val intent = Intent(this, target)
        intent.putExtra("from", "WXPayEntryActivity")
        intent.putExtra("orderId", orderId)
        intent.putExtra("stationId", scanData?.stationId.toString())
        startActivity(intent)
        setResult(RESULT_OK)
        finish()
    }

    /** UnionPay answers here with "pay_result" success, fail or cancel. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (data?.extras?.getString("pay_result")) {
            "success" -> navigateToEvaluate()
            "fail" -> showToast("支付失败")
            "cancel" -> showToast("已取消支付")
        }
    }
}
