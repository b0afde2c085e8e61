/*
 * Drives the order-confirmation screen for a fuel purchase, where the user picks a payment method,
 * optional E-plus membership coupons and ordinary coupons before paying. The flow starts in
 * initData: station and order extras are read from the launching intent, then getData asks the
 * presenter for discount data. showCouponsData fills the coupon and E-plus views and triggers the
 * first getPaymentList, whose reply in showPayWayList is split by setPaymentList into recommended,
 * bank and normal lists. Each user choice (payment row, E-plus toggle, yiDouPayFlag checkbox,
 * coupon picked in another screen) updates shared fields such as currentPayWay, isSelectEPlus,
 * isUseCoupon and merchandiseId, then calls getPaymentList again to get refreshed amounts.
 * Presenter callbacks hand payment off to Alipay, UnionPay, the ABC bank app, web pages or
 * in-screen dialogs, and the success paths shown here lead to toPaySuccess.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Handler
import android.os.Message
import androidx.annotation.Dimension
import androidx.recyclerview.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Toast

import com.alipay.sdk.app.PayTask
import com.bumptech.glide.Glide
import com.example.caller.BankABCCaller
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.cp_annotation.Subscribe
import com.gyf.immersionbar.ImmersionBar
import com.unionpay.UPPayAssistEx

import de.greenrobot.event.EventBus

import java.io.Serializable
import java.math.BigDecimal
import java.util.Collections

import kotlinx.android.synthetic.main.activity_choose_pay_way2.*

import net.zalrodor.zenvivel.PayResult
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.EvaluateActivity
import net.zalrodor.zenvivel.activity.UpLoadOilCardPicActivity2
import net.zalrodor.zenvivel.adapter.EplusRecycleViewAdapter
import net.zalrodor.zenvivel.adapter.PayWayBankListViewAdapter2
import net.zalrodor.zenvivel.adapter.PayWayListViewAdapter2
import net.zalrodor.zenvivel.adapter.StraightDiscountListAdapter
import net.zalrodor.zenvivel.base.BaseMVPActivity
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean.DataBean.EPlusDiscountInfo
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean.DataBean.EplusUserInfoBean.EplusRuleInfoBean.EplusCouponsInfosBean
import net.zalrodor.zenvivel.model.ChoosePayWayView2
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.model.NoCardBankListBean
import net.zalrodor.zenvivel.model.PayWayListBean
import net.zalrodor.zenvivel.model.PayWayListBean.DataBean.PaymentsBean
import net.zalrodor.zenvivel.myview.FirstEvent
import net.zalrodor.zenvivel.net.RetrofitManager
import net.zalrodor.zenvivel.presenter.ChoosePayWayPresenter2
import net.zalrodor.zenvivel.utils.CommonUtil
import net.zalrodor.zenvivel.utils.Config
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.KeyboardUtils
import net.zalrodor.zenvivel.utils.PermissionUtil
import net.zalrodor.zenvivel.utils.SPUtils
import net.zalrodor.zenvivel.widget.BankPayWayDialog
import net.zalrodor.zenvivel.widget.CouponConfirmDialog
import net.zalrodor.zenvivel.widget.EplusBottomDialog
import net.zalrodor.zenvivel.widget.MaxCouponDialog
import net.zalrodor.zenvivel.widget.PayWayDialog
import net.zalrodor.zenvivel.widget.SelectBankDialog

import org.jetbrains.annotations.NotNull
import org.json.JSONObject

/**
 * Implements ChoosePayWayView2, so the presenter created in createPresenter calls back into the
 * override methods below. It is also its own View.OnClickListener: views registered with
 * setOnClickListener(this) in initListeners are dispatched by id in onClick.
 */
class KChoosePayWayActivity2 : BaseMVPActivity<ChoosePayWayView2, ChoosePayWayPresenter2>(), ChoosePayWayView2, View.OnClickListener {

    /**
     * -1 means no way has been chosen yet. showPayWayList tests this value to decide between a
     * first full load and a refresh of one payment way. It is set from the server's defaultPayType
     * on the first load and changed later by list clicks and the DIALOG_LIST event.
     */
    internal var currentPayWay = -1
    private var mOrderId: String? = null
    private var oilId: Int? = null
    private var oilGunId: Int? = null
    private var stationId: String? = null
    private var inputPrice: String? = null
    private var stationName: String? = null
    private var stationAddress: String? = null
    private var stationIcon: String? = null
    private var stationOilType: String? = null
    private var stationOilGun: String? = null
    private var payWayDialog: PayWayDialog? = null
    /**
     * All non-recommended entries of type 2, filled by setPaymentList and passed whole to
     * PayWayDialog when the "more" row is tapped.
     */
    private val bankList: ArrayList<PaymentsBean> = ArrayList()
    /**
     * Rows actually shown in bank_list_view: the first two of bankList, all of them when there are
     * two or fewer, or the single entry picked through the DIALOG_LIST event.
     */
    private var bankListTemp: ArrayList<PaymentsBean> = ArrayList()
    private var userPhone: String? = null
    /**
     * Card id of the bank card currently shown in bankPayWayDialog, sent with sendBankCode; set
     * from the first card or from the SelectBankDialog choice.
     */
    private var userBankId: Int = 0
    /**
     * Set to true when the add-card web page returns H5_SUCCESS. The next sendCode then only shows
     * the sent label and resets it, without asking the presenter for a code.
     */
    private var isFromWeb: Boolean = false
    private var bankName: String? = null
    private var bankAccountUrl: String? = null
    private var oilMass: String? = null
    private var payWayListViewAdapter: PayWayListViewAdapter2? = null
    private var bankPayWayDialog: BankPayWayDialog? = null
    /**
     * Built on first access through createPresenter, so the same presenter instance serves every
     * request from this screen.
     */
    internal val mPresenter by lazy { createPresenter() }
    /**
     * Whether the E-plus package is selected. When true, getPaymentList adds eplusRuleId and
     * useEplusCouponsTag, the coupon chooser cannot be opened, and payments of type 1 are refused
     * with a toast.
     */
    private var isSelectEPlus = false
    private var merchandiseId: String? = null
    /**
     * 1 while jyj_check_box is checked and 0 while unchecked; sent unchanged as the yiDouPayFlag
     * request parameter.
     */
    private var yiDouPayFlag = 1
    private var walletState: Int = 0
    /**
     * When true, getPaymentList sends merchandiseId as useCouponId; when false it sends "0".
     */
    private var isUseCoupon: Boolean = false
    private var checkLogo: String? = null
    private var uncheckLogo: String? = null
    private var couponLogo: String? = null
    private var eplusCouponPrice: BigDecimal? = null

    private var fromSource: String? = null
    private var payAmount: String? = null
    private var needAgreement = 1
    private val couponList: ArrayList<CouponInfoToExPayListBean> = ArrayList()
    /**
     * Coupons from couponInfoToExPayList whose virtualCouponsFlag is 1. This list is handed to
     * eplusRecycleViewAdapter, and resetSortEplusList reorders it in place.
     */
    private val virtualCouponsList: ArrayList<CouponInfoToExPayListBean> = ArrayList()
    private val eplusCouponsInfoList: ArrayList<EplusCouponsInfosBean> = ArrayList()
    private var eplusJson: String? = null
    private var paymentDetail: PaymentsBean.PaymentDetail? = null
    private var recommendList: ArrayList<PaymentsBean> = ArrayList()
    private var normalList: ArrayList<PaymentsBean> = ArrayList()
    private var payWayRecommendListViewAdapter: PayWayListViewAdapter2? = null
    private var eplusRecycleViewAdapter: EplusRecycleViewAdapter? = null
    /**
     * Id of the recommended E-plus rule. It stays -1 when the user info carries no recommendTag of
     * 1.
     */
    private var eplusRuleId = -1
    /**
     * Kept as the string "1" or "0" because it goes straight into the request map and the confirm
     * intent.
     */
    private var useEplusCouponsTag = "0"
    /**
     * Type of the selected payment entry. Value 1 blocks the E-plus toggles and stops
     * showPayWayList from overwriting payState and payDescription; setPaymentList treats type 2 as
     * a bank entry.
     */
    private var currentPayType = -1
    private var agreementUrl: String? = null
    /**
     * Copied from isBankMoreHui on the first load. When it is 1 and the BANKMOREHUI preference is
     * still false, the youhui_point badge is shown next to the "more" row.
     */
    private var bankMoreHui = -1
    private var retainDialogBg: String? = null
    private var totalCouponDiscount: String? = null
    private var activityDesc: String? = null
    private var recommendDesc: String? = null
    private var extraUnitDiscount: String? = null
    private var payWayBankListViewAdapter: PayWayBankListViewAdapter2? = null
    /**
     * Text that showCouponsData leaves in coupon_state (the no-coupon text or a count).
     * showPayWayList restores it when no server coupon text applies.
     */
    private var merchandiseTempText = ""
    /**
     * Becomes true after a DIALOG_LIST event; from then on setPaymentList leaves bankListTemp
     * alone, so the single bank picked in the dialog stays listed.
     */
    private var isDialogSelectPayWay = false
    private var huodongshuoming: String? = null
    private var isShowRedPoint = false
    private var cardName: String? = null
    private var isLoading = false
    private var ePlusDiscountInfo: EPlusDiscountInfo? = null
    /**
     * For types 1 and 3, true only when the parsed balance is at least the pay amount; any other
     * selection resets it to true.
     */
    private var isHasBalance = true
    private var carMemberUrl: String? = null
    private var bankPayType: Int = 0
    private var downloadNotify: Int = 0
    private var downloadInfo: PaymentsBean.DownloadInfo? = null
    private var presentDiscount: String? = null
    private var bankActivityImg:String ?= null
    /**
     * Receives the Alipay result that toAlipay posts from its worker thread as a message with what
     * = 1, and also runs the delayed keyboard task in toECardPay. The Handler is created while the
     * activity is constructed, so it uses that thread's Looper.
     */
    private val mHandler = Handler(Handler.Callback { msg ->
        if (msg.what == 1) {
            // PayResult parses the raw result string from PayTask.pay, and only its resultStatus
            // is compared.
            val resultInfo = msg.obj as String
            val payResult = PayResult(resultInfo)
            val resultStatus = payResult.resultStatus
            Log.i("pay", "支付宝返回结果：$payResult")
            when {
                TextUtils.equals(resultStatus, "9000") -> {
                    // 判断resultStatus 为9000则代表支付成功
                    val paySuccess = Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT)
                    paySuccess.show()
                    VdsAgent.showToast(paySuccess)
                    // If opening the success screen throws, the raw Alipay result string is posted
                    // as a FirstEvent instead.
                    try {
                        toPaySuccess()
                    }catch (e:Exception){
                        EventBus.getDefault().post(FirstEvent(msg.obj as String))
                    }
                }
                else -> {
                    val payFailure = Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT)
                    payFailure.show()
                    VdsAgent.showToast(payFailure)
                }
            }
        }
        // Returning false lets the Handler's own handleMessage see the message as well.
        false
    })
    private var bankActivityUrl: String? = null


    /**
     * The activity passes itself as the view, so presenter results come back through the
     * ChoosePayWayView2 overrides.
     */
    @NotNull
    override fun createPresenter(): ChoosePayWayPresenter2 {
        return ChoosePayWayPresenter2(this)
    }

    /**
     * Both loading variants go to the base showLoading(String); the plain one uses an empty
     * message.
     */
    override fun showLoading() = showLoading("")

    override fun showLoadingWithMsg(msg: String) = showLoading(msg)


    override val layoutId: Int get() {
        return R.layout.activity_choose_pay_way2
    }

    /**
     * Must run before any data arrives. It registers this object on EventBus (released in
     * onDestroy), copies extras into fields, fills the station header, creates the one
     * bankPayWayDialog reused later, and then starts the discount request. Missing int extras
     * become -1, which later reach the server as "-1".
     */
    override fun initData() {
        ImmersionBar.with(this).
                statusBarDarkFont(true, 0.2f).
                init()
        EventBus.getDefault().register(this)
        bankActivityImg = intent.getStringExtra("bankActivityImg")
        bankActivityUrl = intent.getStringExtra("bankActivityUrl")
        fromSource = intent.getStringExtra("fromsource")
        // getIntExtra never returns null, so oilId and oilGunId hold -1 rather than null when the
        // extra is absent.
        oilId = intent.getIntExtra("stationOilId", -1)
        oilGunId = intent.getIntExtra("stationOilGunId", -1)
        stationId = intent.getStringExtra("stationId")
        inputPrice = intent.getStringExtra("input_sum")
        oilMass = intent.getStringExtra("oil_mass")
        if (!TextUtils.isEmpty(inputPrice)) {
            input_price.text = inputPrice
        }
        stationName = intent.getStringExtra("stationName")
        stationAddress = intent.getStringExtra("stationAddress")
        stationIcon = intent.getStringExtra("stationIcon")
        if (!TextUtils.isEmpty(stationName)) {
            station_name.text = stationName
        }
        if (!TextUtils.isEmpty(stationAddress)) {
            station_address.text = stationAddress
        }
        if (!TextUtils.isEmpty(stationIcon)) {
            Glide.with(this).load(stationIcon).into(station_icon)
        }
        stationOilType = intent.getStringExtra("stationOilType")
        stationOilGun = intent.getStringExtra("stationOilGun")
        oil_type_gun.text = "$stationOilType/${stationOilGun}号油枪"
//  中划线
        e_plus_total_price.paint.flags = e_plus_total_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        if (!TextUtils.isEmpty(bankActivityImg)) {
            bank_activity_img.visibility = View.VISIBLE
            Glide.with(this).load(bankActivityImg).dontAnimate().into(bank_activity_img)
        }
        // Created once here; showBankPayWayDialog shows and reconfigures this same instance each
        // time.
        bankPayWayDialog = BankPayWayDialog(this@KChoosePayWayActivity2)

        getData()
        setEplusRecycleView()
        RetrofitManager.setMD("android_confirmorder_browse")
    }

    /**
     * 获取优惠数据
     */
    private fun getData() {
        // Puts -1 into the dialog_select_index preference, the index that the DIALOG_LIST event
        // later uses to pick from bankList; onDestroy writes -1 again.
        SPUtils.put(this, "dialog_select_index", -1)
        // Each adapter is built on a list object that setPaymentList later clears and refills,
        // then notifies.
        payWayBankListViewAdapter = PayWayBankListViewAdapter2(this, bankListTemp)
        bank_list_view.adapter = payWayBankListViewAdapter
        payWayListViewAdapter = PayWayListViewAdapter2(this, normalList)
        pay_list_view.adapter = payWayListViewAdapter
        payWayRecommendListViewAdapter = PayWayListViewAdapter2(this, recommendList)
        recommend_list_view.adapter = payWayRecommendListViewAdapter
        val params = HashMap<String, String>()
        // toString on a null String gives "null", so missing extras are sent as that text rather
        // than being left out.
        params["stationId"] = stationId.toString()
        params["oilId"] = oilId.toString()
        params["fromSource"] = fromSource.toString()
        if (!TextUtils.isEmpty(oilMass)) {
            params["oilMass"] = oilMass.toString()
        }
        // The reply arrives in showCouponsData, which also starts the first payment-list request.
        mPresenter.getDiscountData(params)
    }

    /**
     * Wires the password watcher and all click handlers. The three list views keep exactly one
     * selected row across them by clearing the other adapters' selection.
     */
    override fun initListeners() {
        pwdInputView()
        back_icon.setOnClickListener {
            RetrofitManager.setMD("android_confirmorder_return_index")
            finish()
        }
        ll_price_detail.setOnClickListener(this)
        coupon_list_ll.setOnClickListener(this)
        jyj_check_box.setOnClickListener(this)
        more_pay_way.setOnClickListener(this)
        close_icon.setOnClickListener(this)
        help_web_img.setOnClickListener(this)
        e_plus_radio.setOnClickListener(this)
        title_document.setOnClickListener(this)
        eplush_icon.setOnClickListener(this)
        ll_e_plus_protocol.setOnClickListener(this)
        e_plus_protocol2.setOnClickListener(this)

        pay_btn.setOnClickListener(this)
        bank_activity_img.setOnClickListener(this)

        eplus_card1.setOnClickListener(this)
        eplus_card2.setOnClickListener(this)
        check_icon.setOnClickListener(this)

        // A bank row copies the payment fields itself rather than going through onMyItemClick, so
        // it does not check isSelectEPlus, change cardName or write dialog_select_index. It then
        // asks for amounts for that way.
        bank_list_view.setOnItemClickListener { _, _, position, _ ->
            isHasBalance = true
            currentPayWay = bankListTemp[position].payWay
            currentPayType = bankListTemp[position].type
            bankPayType = bankListTemp[position].bankPayType
            walletState = bankListTemp[position].walletState
            bankAccountUrl = bankListTemp[position].bankAccountUrl
            payWayBankListViewAdapter?.setSelectPosition(position)
            payWayListViewAdapter?.setSelect(-1)
            payWayRecommendListViewAdapter?.setSelect(-1)
            getPaymentList(currentPayWay)
        }
        // After onMyItemClick, only this adapter shows a selected row; the bank and recommended
        // lists are cleared with -1.
        pay_list_view.setOnItemClickListener { _, _, position, _ ->
            onMyItemClick(normalList, position)
            payWayBankListViewAdapter?.setSelectPosition(-1)
            payWayListViewAdapter?.setSelect(position)
            payWayRecommendListViewAdapter?.setSelect(-1)
        }
        recommend_list_view.setOnItemClickListener { _, _, position, _ ->
            onMyItemClick(recommendList, position)
            payWayBankListViewAdapter?.setSelectPosition(-1)
            payWayListViewAdapter?.setSelect(-1)
            payWayRecommendListViewAdapter?.setSelect(position)
        }
        // Tapping the dimmed backdrop or the close icon hides the price-detail sheet and turns the
        // arrow back up, the same as the closing branch of showBottomDialog.
        bottom_rl.setOnClickListener {
            detail_arrow_img.setImageResource(R.drawable.icon_arrow_up)
            bottom_rl.visibility = View.GONE
        }
        close_img_dialog.setOnClickListener {
            detail_arrow_img.setImageResource(R.drawable.icon_arrow_up)
            bottom_rl.visibility = View.GONE
        }
        // Setting a null listener still marks the view clickable, so taps inside the sheet stop
        // there and do not reach bottom_rl, which would close it.
        ll_bottom_dialog.setOnClickListener(null)
        // Expands or collapses the coupon breakdown inside the sheet and flips the arrow to match.
        ll_coupon_total_dialog.setOnClickListener {
            if (ll_coupon_view_dialog.visibility == View.GONE) {
                ll_coupon_view_dialog.visibility = View.VISIBLE
                coupon_arrow_img_dialog.setImageResource(R.drawable.icon_arrow_up)
            } else {
                coupon_arrow_img_dialog.setImageResource(R.drawable.icon_arrow_down)
                ll_coupon_view_dialog.visibility = View.GONE
            }
        }
    }

    /**
     * Shared handler for the normal and recommended lists. A type 1 entry is refused while E-plus
     * is selected. Otherwise it copies the entry's fields into the selection state and writes -2
     * as dialog_select_index. It then requests refreshed amounts and works out isHasBalance for
     * types 1 and 3.
     */
    private fun onMyItemClick(list: ArrayList<PaymentsBean>, position: Int) {
        val type = list[position].type
        val payWay = list[position].payWay
        if (isSelectEPlus && type == 1) {
            showToast("储值卡不能购买会员券")
            return
        }
        bankPayType = list[position].bankPayType
        walletState = list[position].walletState
        bankAccountUrl = list[position].bankAccountUrl
        currentPayWay = payWay
        currentPayType = type
        cardName = list[position].title
        SPUtils.put(this, "dialog_select_index", -2)
        getPaymentList(currentPayWay)
        if (type == 1 || type == 3) {
            val payAmount = list[position].payAmount
            val payBalance = list[position].payBalance
            // Unparsable or null strings count as 0: balance "50" and amount "80" gives false;
            // both null gives 0 >= 0, so true.
            isHasBalance = ((payBalance?.toFloatOrNull() ?: 0f) >= (payAmount?.toFloatOrNull() ?: 0f))
        } else {
            isHasBalance = true
        }
    }

    /**
     * 密码键盘
     */
    private fun pwdInputView() {
        // The watcher receives the activity so it can act on the entered password.
        pwd_input_view.addTextChangedListener(PwdInputTextWatcher(this))
    }

    /**
     * Dispatches clicks for every view registered with setOnClickListener(this); several branches
     * first log an event name through RetrofitManager.setMD.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.pay_btn -> confirmPay()
            R.id.ll_price_detail -> showBottomDialog()
            R.id.help_web_img, R.id.eplush_icon -> {
                RetrofitManager.setMD("android_confirmorder_activityrules_index")
                if (!TextUtils.isEmpty(huodongshuoming)) {
                    CommonUtil.gotoWeb(this, huodongshuoming!!)
                }

            }
            R.id.e_plus_protocol2 -> {
                RetrofitManager.setMD("android_confirmorder_plusmembers_index")
                if (!TextUtils.isEmpty(agreementUrl)) {
                    CommonUtil.gotoWeb(this, agreementUrl!!)
                }
            }
            R.id.cancel_pwd -> hidePwdDialog()
            R.id.close_icon -> {
                RetrofitManager.setMD("android_confirmorder_privilege_index")
                val privilegeDialog = MaxCouponDialog(this)
                if (!privilegeDialog.isShowing) {
                    privilegeDialog.show()
                }
            }
            // Disabled while E-plus is selected. Otherwise the chooser gets {"merchandiseId": ...}
            // as JSON, the typed amount and the full coupon list, and its reply comes back in
            // onActivityResult under request code 4505.
            R.id.coupon_list_ll -> {
                if (isSelectEPlus) return
                RetrofitManager.setMD("android_confirmorder_couponselection_index")
                val intent = Intent(this, KtChooseCouponActivity::class.java)
                val json = HashMap<String, String>()
                json["merchandiseId"] = merchandiseId.toString()
                intent.putExtra("coupleId", Gson().toJson(json))
                intent.putExtra("totalMoney", inputPrice.toString())
                intent.putExtra("COUPONLIST", couponList as Serializable)
                startActivityForResult(intent, 4505)
                isShowRedPoint = false
            }
//            打开选择银行卡弹窗
            R.id.more_pay_way -> {
                // The dialog lists the whole bankList, not just the two visible rows. Setting the
                // BANKMOREHUI preference to true keeps setPaymentList from showing the badge
                // again.
                val bankData = PayWayDialog(this, bankList)
                payWayDialog = bankData
                if (payWayDialog != null) {
                    payWayDialog?.show()
                }
                SPUtils.put(this, BANKMOREHUI, true)
                youhui_point.visibility = View.GONE
            }
            // Stored-value payments (type 1) cannot be combined with E-plus. Turning it off shows
            // the keepDialog retention dialog and unchecks right away; turning it on marks the
            // priority coupon as merchandiseId and moves it to the front of the card list.
            R.id.e_plus_radio -> {
                if (currentPayType == 1) {
                    showToast("储值卡不能购买会员券")
                    return
                }
                if (isSelectEPlus) {
                    keepDialog()
                    isUseCoupon = false
                    coupon_icon.visibility = View.GONE
                    resetSortEplusList(false)
                    e_plus_radio.setImageResource(R.drawable.check_icon_unchecked)
                    Glide.with(this).load(uncheckLogo).into(bubble_tv)
                    bubble_tv.visibility = View.VISIBLE
                    coupon_item_arrow.visibility = View.VISIBLE
                } else {
                    e_plus_radio.setImageResource(R.drawable.check_icon_checked)
                    Glide.with(this).load(checkLogo).into(bubble_tv)
                    bubble_tv.visibility = View.GONE
                    if (!TextUtils.isEmpty(couponLogo)) {
                        coupon_icon.visibility = View.VISIBLE
                        Glide.with(this).load(couponLogo).into(coupon_icon)
                    }
                    coupon_item_arrow.visibility = View.GONE
                    isUseCoupon = true
                    // Takes the first E-plus coupon with priorityTag 1; when none has it,
                    // merchandiseId keeps its earlier value.
                    for (itemBean in eplusCouponsInfoList) {
                        if (itemBean.priorityTag == 1) {
                            merchandiseId = itemBean.merchandiseId
                            break
                        }
                    }
                    resetSortEplusList(true)
                }
                // The flip comes after both branches, so each branch above tests the state from
                // before the tap.
                isSelectEPlus = !isSelectEPlus
                getPaymentList(currentPayWay)
            }
            // Flips yiDouPayFlag between 1 and 0 together with its icon, then reloads amounts for
            // the current way.
            R.id.jyj_check_box -> {
                if (yiDouPayFlag == 0) {
                    yiDouPayFlag = 1
                    jyj_check_box.setImageResource(R.drawable.check_icon_checked)
                } else {
                    jyj_check_box.setImageResource(R.drawable.check_icon_unchecked)
                    yiDouPayFlag = 0
                }
                RetrofitManager.setMD("android_confirmorder_refuelinggold_index")
                getPaymentList(currentPayWay)
            }
            R.id.bank_activity_img -> {
                if (!TextUtils.isEmpty(bankActivityUrl)) {
                    CommonUtil.gotoWeb(this,bankActivityUrl!!)
                }
            }
            // Second E-plus card variant. It follows the same rules as e_plus_radio but updates
            // check_icon, bubble_tv2 and the card title, and does not reorder virtualCouponsList.
            R.id.title_document -> {
                RetrofitManager.setMD("android_confirmorder_openplusmembers_index")
                if (currentPayType == 1) {
                    showToast("储值卡不能购买会员券")
                    return
                }
                if (isSelectEPlus) {
                    check_icon.setImageResource(R.drawable.check_icon_unchecked)
                    // The card title shows recommendDesc while unselected and activityDesc while
                    // selected, with presentDiscount highlighted by setEplusCardTitle.
                    setEplusCardTitle(recommendDesc)
                    Glide.with(this).load(uncheckLogo).into(bubble_tv2)
                    bubble_tv2.visibility = View.VISIBLE
                    keepDialog()
                    isUseCoupon = false
                    coupon_icon.visibility = View.GONE
                    coupon_item_arrow.visibility = View.VISIBLE
                } else {
                    bubble_tv2.visibility = View.GONE
                    check_icon.setImageResource(R.drawable.check_icon_checked)
                    setEplusCardTitle(activityDesc)
                    if (!TextUtils.isEmpty(couponLogo)) {
                        coupon_icon.visibility = View.VISIBLE
                        Glide.with(this).load(couponLogo).into(coupon_icon)
                    }
                    coupon_item_arrow.visibility = View.GONE
                    isUseCoupon = true
                    for (itemBean in eplusCouponsInfoList) {
                        if (itemBean.priorityTag == 1) {
                            merchandiseId = itemBean.merchandiseId
                            break
                        }
                    }
                }
                isSelectEPlus = !isSelectEPlus
                getPaymentList(currentPayWay)
            }
            // Both E-plus cards open the same detail sheet.
            R.id.eplus_card1, R.id.eplus_card2 -> {
                RetrofitManager.setMD("android_confirmorder_plusmemberssdetails_index")
                showEplusBottomDialog()
            }
        }
    }

    /**
     * Does nothing until showCouponsData has stored ePlusDiscountInfo.
     */
    private fun showEplusBottomDialog() {
        if (ePlusDiscountInfo == null) return
        val dialog = EplusBottomDialog(this)
        dialog.show()
        dialog.bindDiscountInfo(ePlusDiscountInfo!!)
    }

    /**
     * With isAdd true, the coupon whose userCouponId equals merchandiseId moves to index 0 and
     * position 0 is selected; for example [A, B, C] with B matching becomes [B, A, C]. With isAdd
     * false, the list is sorted by ResetSortEplusComparator, reversed and deselected.
     */
    private fun resetSortEplusList(isAdd: Boolean) {
        if (isAdd) {
            // 把当前选中的券移到列表首位
            val sortList = ArrayList<CouponInfoToExPayListBean>()
            // The loop ends with break right after the list is rebuilt, so it never keeps
            // iterating over changed indices. If nothing matches, the order stays the same but
            // position 0 is still selected.
            for (i in virtualCouponsList.indices) {
                if (merchandiseId == virtualCouponsList[i].userCouponId) {
                    sortList.add(virtualCouponsList[i])
                    virtualCouponsList.remove(virtualCouponsList[i])
                    sortList.addAll(virtualCouponsList)
                    virtualCouponsList.clear()
                    virtualCouponsList.addAll(sortList)
                    break
                }
            }
            eplusRecycleViewAdapter?.setSelectedPosition(0)
            return
        }
        // Any exception from sorting or reversing is dropped, and the list keeps whatever order it
        // had reached.
        try {
            if (virtualCouponsList.size > 1) {
                Collections.sort(virtualCouponsList, ResetSortEplusComparator())
            }
            // Reversing gives the opposite of the comparator's order; for zero or one element it
            // changes nothing.
            virtualCouponsList.reverse()
        } catch (e: Exception) {

        }
        eplusRecycleViewAdapter?.setSelectedPosition(-1)
    }

    /**
     * Retention dialog shown when the user turns E-plus off. It shows the coupon total and the
     * extra unit discount with the count of extraDiscounts. Its use button re-applies the selected
     * state on both card variants and sets isSelectEPlus to true directly, not by toggling. If the
     * dialog is closed another way, the caller's deselection stands.
     */
    private fun keepDialog() {
        val dialog = CouponConfirmDialog(this)
        dialog.show()
        dialog.setCouponPrice(totalCouponDiscount)
        dialog.setStraightDown(extraUnitDiscount, ePlusDiscountInfo?.extraDiscounts?.size)
        dialog.useCouponButton.setOnClickListener {
            dialog.dismiss()
            e_plus_radio.setImageResource(R.drawable.check_icon_checked)
            check_icon.setImageResource(R.drawable.check_icon_checked)
            bubble_tv2.visibility = View.GONE
            if (!TextUtils.isEmpty(couponLogo)) {
                coupon_icon.visibility = View.VISIBLE
                Glide.with(this).load(couponLogo).into(coupon_icon)
            }
            coupon_item_arrow.visibility = View.GONE
            isUseCoupon = true
            for (itemBean in eplusCouponsInfoList) {
                if (itemBean.priorityTag == 1) {
                    merchandiseId = itemBean.merchandiseId
                    break
                }
            }
            resetSortEplusList(true)
            isSelectEPlus = true
            getPaymentList(currentPayWay)
        }
    }

    /**
     * Clears the typed password so the next opening of the sheet starts empty.
     */
    fun hidePwdDialog() {
        KeyboardUtils.hideSoftInput(this, pwd_input_view)
        pwd_input_view.setText("")
        input_pwd_dialog.visibility = View.GONE
    }

    /**
     * Presenter reply to getBankList. It closes PayWayDialog if it is open. With saved cards it
     * opens the code dialog; with none it goes to the add-card web page.
     */
    override fun getNoCardBankList(mBankName: String?, userBankList: List<NoCardBankListBean.DataBean.UserBankInfosBean>) {
        bankName = mBankName
        if (payWayDialog != null && payWayDialog!!.isShowing && !isFinishing) {
            payWayDialog?.dismiss()
        }
        if (userBankList.isNotEmpty()) {
            showBankPayWayDialog(userBankList)
        } else {
            toAddBankCard()
        }
    }

    private fun toAddBankCard() {
        val webIntent = Intent(this, KWebActivity::class.java)
        // The query string is added straight after bankAccountUrl, with the user id from Config,
        // the pay way, the order id and the current time in milliseconds. The page's reply comes
        // back under request code 101.
        val url = "$bankAccountUrl?bankName=$bankName&userId=${Config(this).getInt("user_id")}&payType=$currentPayWay&orderId=$mOrderId&time=${System.currentTimeMillis()}"
        webIntent.putExtra(KWebActivity.webUrlKey, url)
        startActivityForResult(webIntent, 101)
    }

    /**
     * Reuses the single bankPayWayDialog: shows it if hidden, switches it to wallet mode when
     * bankPayType is 2, clears old input and rebinds every listener. The first card is
     * preselected. payAmount must be non-null here, since it is unwrapped with !!.
     */
    private fun showBankPayWayDialog(userBankList: List<NoCardBankListBean.DataBean.UserBankInfosBean>) {
        if (bankPayWayDialog != null && !isFinishing && !bankPayWayDialog!!.isShowing) {
            bankPayWayDialog?.show()
        }
        bankPayWayDialog?.setEleWallet(bankPayType==2)
        bankPayWayDialog?.clearInput()
        bankPayWayDialog?.setOnClickSendCodeListener(object : BankPayWayDialog.OnClickSendCodeListener {
            override fun sendCode() {
                // Right after the web add-card flow, the first send only shows the label and
                // clears the flag; later taps ask the presenter for a code.
                if (isFromWeb) {
                    sendBankCodeSuccess()
                    isFromWeb = false
                    return
                }
                mPresenter.sendBankCode(mOrderId, userBankId, currentPayWay, bankPayType)
            }
        })
        // Stores 0 as the chosen card position, matching the preselection of userBankList[0]
        // below.
        SPUtils.put(this@KChoosePayWayActivity2, "no_card_bank_click_position", 0)
        bankPayWayDialog?.setCurrentItem(userBankList[0])
        userBankId = userBankList[0].userBankId
        userPhone = userBankList[0].userPhone
        bankPayWayDialog?.getBankPayPrice()?.setMiddleTv(payAmount!!)
        bankPayWayDialog?.getBankItem()?.setOnClickListener {
            // In wallet mode (bankPayType 2) the card row cannot be tapped to pick another card.
            if (bankPayType==2){
                return@setOnClickListener
            }
            showSelectBankDialog(userBankList)
        }
        bankPayWayDialog?.getConfirmBtn()?.setOnClickListener {
            val code = bankPayWayDialog?.getCodeText()
            // Nothing is sent while the code field is empty.
            if (!TextUtils.isEmpty(code)) {
                mPresenter.noCardPay(mOrderId, code, currentPayWay,this.bankPayType)
            }
        }
        // Stops and resets any running resend countdown when the dialog closes, so a later opening
        // starts fresh.
        bankPayWayDialog?.setOnDismissListener {
            if (bankPayWayDialog?.countDownTimer != null){
                bankPayWayDialog?.countDownTimer!!.cancel()
                bankPayWayDialog?.resetCountDownTimer()
            }
        }
        // When the user is back from adding a card, the dialog's performClick is invoked right
        // away; the sendCode callback then takes the isFromWeb branch.
        if (isFromWeb) {
            bankPayWayDialog?.performClick()
        }
    }

    override fun noCardPaySuccess() {
        toPaySuccess()
    }

    /**
     * A position equal to the list size (one past the last card) opens the add-card page. Any
     * other position switches the card, stores its id and phone, clears the input and stops the
     * countdown so a new code can be requested.
     */
    private fun showSelectBankDialog(userBankList: List<NoCardBankListBean.DataBean.UserBankInfosBean>) {
        val selectBankDialog = SelectBankDialog(this)
        selectBankDialog.show()
        selectBankDialog.setList(userBankList as ArrayList<NoCardBankListBean.DataBean.UserBankInfosBean>)
        selectBankDialog.setOnClickItemListener(object : SelectBankDialog.OnClickItem {
            override fun onClick(position: Int) {
                selectBankDialog.dismiss()
                if (position == userBankList.size) {
                    toAddBankCard()
                } else {
                    val item = userBankList[position]
                    bankPayWayDialog?.setCurrentItem(item)
                    userBankId = item.userBankId
                    userPhone = item.userPhone
                    bankPayWayDialog?.clearInput()
                    if (bankPayWayDialog?.countDownTimer != null){
                        bankPayWayDialog?.countDownTimer!!.cancel()
                        bankPayWayDialog?.resetCountDownTimer()
                    }
                }
            }
        })
    }

    /**
     * Shows the phone number the code was sent to, taken from the currently chosen card.
     */
    override fun sendBankCodeSuccess() {
        bankPayWayDialog?.getSendCodeTv()?.visibility = View.VISIBLE
        bankPayWayDialog?.getSendCodeTv()?.text = "验证码已发送至：$userPhone"
    }

    /**
     * Stops and resets the countdown so the user can request a code again at once.
     */
    override fun sendBankCodeFail() {
        if (bankPayWayDialog?.countDownTimer != null){
            bankPayWayDialog?.countDownTimer!!.cancel()
            bankPayWayDialog?.resetCountDownTimer()
        }
    }

    /**
     * Creates no order here. It forwards the selection state and the full payment list to
     * KChoosePayWayActivity, which takes over the payment. oilId and oilGunId are cast to
     * Serializable? so the nullable values pick the Serializable putExtra overload.
     */
    private fun confirmPay() {
        RetrofitManager.setMD("android_confirmorder_pay_index")
        val payWay = Intent(this, KChoosePayWayActivity::class.java)
        payWay.putExtra("paymentselectlist", allPaymentList as Serializable)
        payWay.putExtra("payWay", currentPayWay)
        payWay.putExtra("stationOilId", oilId as Serializable?)
        payWay.putExtra("stationOilGunId", oilGunId as Serializable?)
        payWay.putExtra("stationId", stationId)
        payWay.putExtra("stationName", stationName)
        payWay.putExtra("stationOilType", stationOilType)
        payWay.putExtra("stationOilGun", stationOilGun)
        payWay.putExtra("fromsource", fromSource)
        payWay.putExtra("yiDouPayFlag", yiDouPayFlag)
        payWay.putExtra("eplusRuleId", eplusRuleId)
        payWay.putExtra("bankMoreHui", bankMoreHui)
        payWay.putExtra("input_sum", inputPrice)
        payWay.putExtra("pay_amount", payAmount)
        payWay.putExtra("isSelectEPlus", isSelectEPlus)
        payWay.putExtra("isUseCoupon", isUseCoupon)
        payWay.putExtra("merchandiseId", merchandiseId)
        payWay.putExtra("useEplusCouponsTag", useEplusCouponsTag)
        startActivity(payWay)
    }

    /**
     * Latest complete payment list. setPaymentList replaces it, showPayWayList updates the
     * selected entry in place, and confirmPay forwards it.
     */
    private val allPaymentList = ArrayList<PaymentsBean>()
    /**
     * Starts the first payment-list request with type -1, then fills the E-plus, keyword and
     * coupon views from the discount reply. The whole body sits in one try, so an exception ends
     * the update at that point with no message.
     */
    override fun showCouponsData(data: ChoosePayDiscountBean.DataBean) {
        getPaymentList()
        try {
            ePlusDiscountInfo = data.getePlusDiscountInfo()
            if (ePlusDiscountInfo!=null) {
                parseEplusDiscountInfo(ePlusDiscountInfo!!)
            }
            val hasEplus = data.hasEplus
            if (hasEplus == 1) {
                val logo = data.logo
                if (!TextUtils.isEmpty(logo)) {
                    Glide.with(this).load(logo).into(e_logo)
                }
                val agreement = data.agreement
                if (!TextUtils.isEmpty(agreement)) {
                    e_plus_protocol.setMiddleTv(agreement)

                }
                huodongshuoming = data.huodongshuoming
                needAgreement = data.needAgreement
                checkLogo = data.checkLogo
                uncheckLogo = data.uncheckLogo
                couponLogo = data.couponLogo
                agreementUrl = data.agreementUrl
                retainDialogBg = data.retainDialogBg

                Glide.with(this).load(uncheckLogo).into(bubble_tv)
                Glide.with(this).load(uncheckLogo).into(bubble_tv2)
                val contentDocument = data.contentDocument
                val keyWords = data.keyWords
                if (!TextUtils.isEmpty(contentDocument)) {
                    content_document.text = contentDocument
                    // Only the first match of each keyword is coloured. For example,
                    // contentDocument "save 5 now" with keyword "5" colours characters 5 to 6;
                    // keywords not found are skipped.
                    if (keyWords != null && keyWords.size > 0) {
                        val spanString = SpannableString(contentDocument)
                        for (index in keyWords.indices) {
                            val key = keyWords[index]
                            val start = contentDocument.indexOf(key)
                            if (start < 0) continue
                            spanString.setSpan(ForegroundColorSpan(resources.getColor(R.color.red_2)),
                                    start, start + keyWords[index].length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        }
                        content_document.text = spanString

                    }

                }
                val eplusUserInfoBean = data.eplusUserInfo
                val eplusRuleInfo = eplusUserInfoBean.eplusRuleInfo
                val eplusCouponsInfos = eplusRuleInfo.eplusCouponsInfos
                // A null or empty coupon array leaves the earlier eplusCouponsInfoList as it was.
                if (eplusCouponsInfos != null && eplusCouponsInfos.isNotEmpty()) {
                    eplusCouponsInfoList.clear()
                    eplusCouponsInfoList.addAll(eplusCouponsInfos)
                }
                val originalPrice = eplusRuleInfo.originalPrice
                // A whole-number price such as "30" shows as "¥30"; "30.5" makes toInt throw, so
                // the raw text "¥30.5" is shown.
                e_plus_total_price.text = try { "¥${originalPrice.toInt()}" } catch (e: NumberFormatException) { "¥$originalPrice" }
                val actualPrice = eplusRuleInfo.actualPrice
                e_plus_price.text = "￥$actualPrice"
                eplusRuleId = eplusRuleInfo.eplusRuleId
                eplusCouponPrice = eplusRuleInfo.couponsTotalAmount
                // Only a recommended rule keeps its id; otherwise the E-plus block is hidden and
                // eplusRuleId and the tag go back to -1 and "0".
                if (eplusUserInfoBean.recommendTag == 1) {
                    useEplusCouponsTag = "1"
                    eplusJson = Gson().toJson(eplusRuleInfo)
                } else {
                    eplus_layout_rl.visibility = View.GONE
                    eplusRuleId = -1
                    useEplusCouponsTag = "0"
                }
            }
//            显示优惠券列表
            val tbCouponInfoToPayList = data.couponInfoToExPayList
            if (tbCouponInfoToPayList != null && tbCouponInfoToPayList.isNotEmpty()) {
                couponList.clear()
                couponList.addAll(tbCouponInfoToPayList)
                virtualCouponsList.clear()
                // Picks the virtual coupons out of the reply, sorts them with
                // ShowCouponsComparator and reverses the result; resetSortEplusList(false) below
                // then re-sorts with its own comparator.
                for (index in tbCouponInfoToPayList.indices) {
                    if (tbCouponInfoToPayList[index].virtualCouponsFlag == 1) {
                        virtualCouponsList.add(tbCouponInfoToPayList[index])
                    }
                }
                if (virtualCouponsList.size > 1) {
                    Collections.sort(virtualCouponsList, ShowCouponsComparator())
                }
                virtualCouponsList.reverse()
            }

            resetSortEplusList(false)
//        有效的优惠券列表
            val couponList: ArrayList<CouponInfoToExPayListBean> = ArrayList()
            for (index in this.couponList.indices) {
                if (this.couponList[index].enabled == 1) {
                    // Each enabled virtual coupon overwrites merchandiseId, so the last one in
                    // server order wins.
                    if (this.couponList[index].virtualCouponsFlag == 1) {
                        merchandiseId = this.couponList[index].userCouponId
                    }
                    val couponType = this.couponList[index].couponType
                    if (couponType == 1) {
                        // A full-reduction coupon (type 1) counts only when the typed amount
                        // reaches limitMoney: 200 against a limit of 100 counts, against 300 it
                        // does not. Virtual ones count only while E-plus is selected. A null
                        // inputPrice throws here and ends the method through the outer catch.
                        if (inputPrice!!.toFloat() >= this.couponList[index].limitMoney.toFloat()) {
                            if (isSelectEPlus) {
                                couponList.add(this.couponList[index])
                            }
                            if (!isSelectEPlus) {
                                if (this.couponList[index].virtualCouponsFlag == 0)
                                    couponList.add(this.couponList[index])
                            }
                        }
                    } else if (couponType == 2) {
//                    折扣券
                        couponList.add(this.couponList[index])
                    } else if (couponType == 6) {
//                    加油券
                        couponList.add(this.couponList[index])
                    }
                }
            }
            coupon_state.setTextSize(Dimension.SP, 14.0f)
            // No usable coupon gives grey 14sp normal text with no background. Otherwise the count
            // shows in bold 11sp on the badge background, for example "3张可用" for three coupons.
            if (couponList.isEmpty()) {
                coupon_state.text = "暂无可用优惠券"
                coupon_state.setTextColor(resources.getColor(R.color.black_99))
                coupon_state.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                coupon_state.setBackgroundResource(0)
            } else {
                coupon_state.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                coupon_state.text = "${couponList.size}张可用"
                coupon_state.setTextSize(Dimension.SP, 11.0f)
                coupon_state.setBackgroundResource(R.drawable.coupon_count_bg)
                coupon_state.setTextColor(resources.getColor(R.color.black_FF6034))
                isShowRedPoint = true //判断是否可以显示小红点
            }
            // Saved so showPayWayList can put this text back after a refresh that carries no
            // coupon text.
            merchandiseTempText = coupon_state.text.toString()
        } catch (e: Exception) {
        }
    }

    /**
     * Shows the E-plus detail card: struck-through original price, actual price, and total coupon
     * and extra unit discounts when present. It also stores the texts used later by keepDialog and
     * setEplusCardTitle.
     */
    private fun parseEplusDiscountInfo(ePlusDiscountInfo: EPlusDiscountInfo) {
        eplus_layout_rl2.visibility = View.VISIBLE
        val originalPrice = ePlusDiscountInfo.originalPrice
        original_price_tv.text = "￥$originalPrice"
        original_price_tv.paintFlags = original_price_tv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        val actualPrice = ePlusDiscountInfo.actualPrice
        actual_price_tv.text = "￥$actualPrice"
        totalCouponDiscount = ePlusDiscountInfo.totalCouponDiscount
        if (!TextUtils.isEmpty(totalCouponDiscount)) {
            total_coupon_discount.setLeftTv(totalCouponDiscount!!)
        }
        extraUnitDiscount = ePlusDiscountInfo.extraUnitDiscount
        if (!TextUtils.isEmpty(extraUnitDiscount)) {
            extra_unit_discount.setLeftTv(extraUnitDiscount!!)
        }
        activityDesc = ePlusDiscountInfo.activityDesc
        recommendDesc = ePlusDiscountInfo.recommendDesc
        presentDiscount = ePlusDiscountInfo.presentDiscount
        // presentDiscount is assigned just above, so the title is highlighted with the current
        // value.
        setEplusCardTitle(recommendDesc)
        val headImg = ePlusDiscountInfo.headImg
        if (!TextUtils.isEmpty(headImg)) {
            Glide.with(this).load(headImg).into(eplush_icon)
        }
    }

    /**
     * A null or empty title leaves recommend_desc unchanged. Otherwise the first occurrence of
     * presentDiscount is coloured red; when it is not found, the plain text is shown.
     */
    private fun setEplusCardTitle(title: String?) {
        if (!TextUtils.isEmpty(title)) {
            if (TextUtils.isEmpty(presentDiscount)) {
                recommend_desc.text = title
            } else {
                val spanString = SpannableString(title)
                val start = title!!.indexOf(presentDiscount!!)
                val colorSpan = ForegroundColorSpan(resources.getColor(R.color.red_2))
                if (start >= 0)
                    spanString.setSpan(colorSpan, start, start + presentDiscount!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                recommend_desc.text = spanString
            }
        }
    }

    /**
     * Horizontal strip of virtual coupon cards, bound to virtualCouponsList.
     */
    private fun setEplusRecycleView() {
        val layoutManagers = LinearLayoutManager(this)
        layoutManagers.orientation = LinearLayoutManager.HORIZONTAL
        eplus_recycle_view.layoutManager = layoutManagers
        eplusRecycleViewAdapter = EplusRecycleViewAdapter(this, virtualCouponsList)
        eplus_recycle_view.adapter = eplusRecycleViewAdapter
    }

    /**
     * 获取支付方式列表
     */
    private fun getPaymentList(type: Int = -1) {
        val params = HashMap<String, String>()
        params["oilId"] = oilId.toString()
        params["oilgunId"] = oilGunId.toString()
        params["originalCost"] = inputPrice.toString()
        params["stationId"] = stationId.toString()
        params["fromSource"] = fromSource.toString()
        if (isUseCoupon) {
            params["useCouponId"] = merchandiseId.toString()
        } else {
            params["useCouponId"] = "0"
        }
        params["type"] = type.toString()
        params["yiDouPayFlag"] = yiDouPayFlag.toString()
        if (isSelectEPlus) {
            params["eplusRuleId"] = eplusRuleId.toString()
            params["useEplusCouponsTag"] = useEplusCouponsTag.toString()
        }
        isLoading = true
        mPresenter.getPaymentList(params, type)
    }

    /**
     * Returns the last index whose payWay matches, or -1. For example, ways [3, 5, 3] looked up
     * with 3 give 2.
     */
    private fun getSelectPosition(bankListTemp: ArrayList<PaymentsBean>, payWayType: Int): Int {
        var selectPosition = -1
        for (i in bankListTemp.indices) {
            if (payWayType == bankListTemp[i].payWay) {
                selectPosition = i
            }
        }
        return selectPosition
    }

    /**
     * 显示支付方式列表，已选支付方式时只更新该支付方式的数据
     */
    override fun showPayWayList(data: PayWayListBean.DataBean) {
        isLoading = false
        if (currentPayWay != -1) {
            val payments = data.payments
            val tempList: ArrayList<PaymentsBean> = ArrayList()
            for (j in allPaymentList.indices) {
                if (payments[0].payWay == allPaymentList[j].payWay) {
                    val payAmount = payments[0].payAmount
                    val payBalance = payments[0].payBalance
                    // For stored-value payments (type 1), the locally known payState and
                    // payDescription are kept.
                    if (currentPayType != 1) {
                        allPaymentList[j].payState = payments[0].payState
                        allPaymentList[j].payDescription = payments[0].payDescription
                    }
                    allPaymentList[j].payAmount = payAmount
                    allPaymentList[j].payBalance = payBalance
                    allPaymentList[j].paymentDetail = payments[0].paymentDetail
                    allPaymentList[j].bankAccountUrl = payments[0].bankAccountUrl

                    allPaymentList[j].isSupportCarMember = payments[0].isSupportCarMember
                    allPaymentList[j].carMemberPayInfo = payments[0].carMemberPayInfo
                    allPaymentList[j].carMemberAmout = payments[0].carMemberAmout
                    allPaymentList[j].carMemberUrl = payments[0].carMemberUrl
                    allPaymentList[j].nonStackingCouponsFlag = payments[0].nonStackingCouponsFlag
                    allPaymentList[j].theHighestDiscount = payments[0].theHighestDiscount
                    val paymentDetailBean = payments[0].paymentDetail
                    val couponDiscountBean = paymentDetailBean.couponDiscount
                    val couponText = couponDiscountBean.text
                    coupon_state.setTextSize(Dimension.SP, 14.0f)
                    // When a coupon is in use and the server sent coupon text, that text is shown
                    // in dark normal style. Otherwise the saved merchandiseTempText returns: grey
                    // for the no-coupon text, orange on the badge for a count.
                    if (!TextUtils.isEmpty(couponText) && isSelectEPlus && isUseCoupon) {
                        coupon_state.text = couponText
                        coupon_state.setTextColor(resources.getColor(R.color.black_33))
                        coupon_state.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        coupon_state.setBackgroundResource(0)
                    } else if (!TextUtils.isEmpty(couponText) && isUseCoupon) {
                        coupon_state.text = couponText
                        coupon_state.setTextColor(resources.getColor(R.color.black_33))
                        coupon_state.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        coupon_state.setBackgroundResource(0)
                    } else if (merchandiseTempText == "暂无可用优惠券") {
                        coupon_state.text = merchandiseTempText
                        coupon_state.setTextColor(resources.getColor(R.color.black_99))
                        coupon_state.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        coupon_state.setBackgroundResource(0)
                    } else {
                        coupon_state.text = merchandiseTempText
                        coupon_state.setTextSize(Dimension.SP, 11.0f)
                        coupon_state.setTextColor(resources.getColor(R.color.black_FF6034))
                        coupon_state.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        coupon_state.setBackgroundResource(R.drawable.coupon_count_bg)
                    }
                }
                // Every entry is added, matched or not, so tempList is a copy of allPaymentList
                // with the update applied.
                tempList.add(allPaymentList[j])
            }
            setPaymentList(tempList, currentPayWay)
            return
        }


        // Stored in the pay_type_id preference and made current, so setPaymentList marks it as the
        // selected row.
        val payWayType = data.defaultPayType
        SPUtils.put(this, "pay_type_id", payWayType)
        currentPayWay = payWayType
        bankMoreHui = data.isBankMoreHui
        val payments = data.payments
        setPaymentList(payments, payWayType)
    }


    /**
     * Only bank card payments (bankPayType 1 or 2) take further action here: the saved-card list
     * is requested, and the reply arrives in getNoCardBankList.
     */
    override fun otherPay(orderId: String?, data: CreateOrderBean.DataBean) {
        mOrderId = orderId
        if (bankPayType == 1 || bankPayType == 2) {
            mPresenter.getBankList(currentPayWay,bankPayType)
        }
    }

    /**
     * PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread, and the result
     * reaches mHandler as what = 1. A null data returns without storing the order id.
     */
    override fun toAlipay(orderId: String?, data: CreateOrderBean.DataBean?) {
        if (data == null) return
        mOrderId = orderId
        val alipayRunnable = Runnable {
            val alipay = PayTask(this@KChoosePayWayActivity2)
            val result = alipay.pay(data.aliOrderData, true)
            val msg = Message()
            msg.what = 1
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val aliPayThread = Thread(alipayRunnable)
        aliPayThread.start()
    }

    override fun unionpay(orderId: String?, data: CreateOrderBean.DataBean?) {
        if (data == null) {
            return
        }
        mOrderId = orderId
        // The UnionPay result comes back through onActivityResult as the pay_result extra.
        UPPayAssistEx.startPay(this, null, null, data.tn, "00")
    }

    /**
     * Shows the in-screen password sheet with the amount and the card name. The keyboard opens 100
     * ms later through mHandler, after the sheet has been made visible.
     */
    private fun toECardPay(orderId: String?, originalCost: String?) {
        mOrderId = orderId
        refule_money.text = "¥$originalCost"
        input_pwd_dialog_title.setText(R.string.electric_oil_card_pay_pwd)
        input_password_tip.text = cardName
        input_pwd_dialog.visibility = View.VISIBLE
        mHandler.postDelayed({
            KeyboardUtils.showSoftInput(pwd_input_view, this@KChoosePayWayActivity2)
        }, 100)
    }

    /**
     * For wallet payments (bankPayType 2), amounts are reloaded on every return to the screen. It
     * then reads the ABC bank reply from the current intent: in "A=1&STT=0000" the STT part splits
     * to "0000", which leads to toPaySuccess, and any other value is only logged. Parse errors are
     * caught and logged.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (bankPayType == 2) {
                getPaymentList(currentPayWay)
            }
//        农行返回参数
            val buyId = intent.getStringExtra("from_bankabc_param")
            DebugLog.e("农行回调参数：$buyId")
            if (buyId == null) return
            val split = buyId.split("&")
            for (i in split.indices) {
                if (split[i].startsWith("STT")) {
                    val stt = split[i].split("=")
                    if (stt[1] == "0000") {
                        toPaySuccess()
                    } else {
                        DebugLog.e("农行支付失败")
                    }
                }
            }
        }catch (e:Exception){
            DebugLog.e("农行回调参数：$e")
        }
    }

    /**
     * The ABC bank app returns by launching this activity by name. Replacing the intent lets
     * onResume read from_bankabc_param from the new launch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    override fun abcBankPay(orderId: String?, tn: String?, data: CreateOrderBean.DataBean?) {
        mOrderId = orderId
        if (TextUtils.isEmpty(orderId)) {
            val time = Toast.makeText(this, "订单不能为空", Toast.LENGTH_LONG)
            time.show()
            VdsAgent.showToast(time)
        } else {
            // Passes this app's package and this class name along with tn so the bank app can
            // launch this screen again; the reply is read in onResume.
            BankABCCaller.startBankABC(this,"net.zalrodor.zenvivel","net.zalrodor.zenvivel.ktactivity.KChoosePayWayActivity2","pay",tn)
        }
    }

    override fun icbcBankPay(orderId: String?, data: CreateOrderBean.DataBean) {
        mOrderId = orderId
        if (TextUtils.isEmpty(orderId)) {
            val time = Toast.makeText(this, "订单不能为空", Toast.LENGTH_LONG)
            time.show()
            VdsAgent.showToast(time)
        } else {
            // Only a non-empty order id reaches the presenter; an empty one shows a toast.
            mPresenter.getIcbcData(this, orderId!!)
        }
    }

    override fun xiaoPuPay(orderId: String?, tn: String?, data: CreateOrderBean.DataBean?) {
        // A non-empty tn is opened as page data in KWebActivity; an empty one means order creation
        // failed.
        if (!TextUtils.isEmpty(tn)) {
            val intent = Intent(this, KWebActivity::class.java)
            intent.putExtra(KWebActivity.webDataKey, tn!!)
            startActivity(intent)
        } else {
            val time = Toast.makeText(this, "创建订单失败", Toast.LENGTH_LONG)
            time.show()
            VdsAgent.showToast(time)
        }
    }

    override fun ecardPaySuccess() {
        toPaySuccess()
    }

    /**
     * Presenter callback that opens the password sheet for the stored-value card, using the
     * order's amount.
     */
    override fun checkCardStateSuccess(orderId: String?, originalCost: String?) {
        toECardPay(orderId, originalCost)
    }

    /**
     * Reopens the password sheet using the stored order id and payAmount.
     */
    override fun resetShowPwdInputDialog() {
        toECardPay(mOrderId, payAmount)
    }

    /**
     * Audit status "0" opens QualifyCenterActivity with state 2. Status "1" first needs camera and
     * storage permissions (request code 888) before the upload screen opens. Other values do
     * nothing.
     */
    override fun auditStateSuccess(status: String?) {
        when (status) {
            "0" -> {
                val intent = Intent(this, QualifyCenterActivity::class.java)
                intent.putExtra("qualify_state", 2)
                intent.putExtra("title", "上传审核资料完成")
                startActivity(intent)
            }
            "1" -> {
                val permissions = arrayOf(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                PermissionUtil.checkSelfPermissions(this@KChoosePayWayActivity2,
                        permissions, 888, "需要访问相机和手机存储", object : PermissionUtil.PermissionGrantedListener {
                    override fun onPermissionGranted() {
                        val intent = Intent(this@KChoosePayWayActivity2, UpLoadOilCardPicActivity2::class.java)
                        startActivity(intent)
                    }
                })
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result (for example a cancelled request) is ignored before verifyPermissions is
        // called.
        if (permissions.isEmpty() || grantResults.isEmpty()) return
        val permissionStatus = PermissionUtil.verifyPermissions(this, permissions, grantResults)
        when (requestCode) {
            888 -> {
                when {
                    // verifyPermissions' result is read by sign: negative opens the upload screen,
                    // zero shows the camera toast and positive shows the storage toast.
                    permissionStatus < 0 -> startActivity(Intent(this, UpLoadOilCardPicActivity2::class.java))
                    permissionStatus == 0 -> {
                        val settingPermission = Toast.makeText(this, "请在设置中打开拍照权限", Toast.LENGTH_LONG)
                        settingPermission.show()
                        VdsAgent.showToast(settingPermission)
                    }
                    else -> {
                        val settingPermission = Toast.makeText(this, "无法获取手机存储权限", Toast.LENGTH_SHORT)
                        settingPermission.show()
                        VdsAgent.showToast(settingPermission)
                    }
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * A null or empty list leaves the screen as it is. Otherwise it replaces allPaymentList and
     * applies the entry matching payWayType through setCurrentPayWay. Entries are split into
     * recommended (isTop 1), bank (type 2) and normal lists, then visibility and selection are
     * refreshed for all three and the detail sheet is redrawn.
     */
    private fun setPaymentList(payWayList: List<PaymentsBean>?, payWayType: Int) {
        if (payWayList == null || payWayList.isEmpty()) {
            return
        }
        allPaymentList.clear()
        allPaymentList.addAll(payWayList)

        bankList.clear()
        normalList.clear()
        recommendList.clear()
        for (i in allPaymentList.indices) {
            if (payWayType == allPaymentList[i].payWay) {
                setCurrentPayWay(allPaymentList[i])
            }
            if (allPaymentList[i].isTop == 1) {
                recommendList.add(allPaymentList[i])
            } else {
                if (allPaymentList[i].type == 2) {
                    bankList.add(allPaymentList[i])
                } else {
                    normalList.add(allPaymentList[i])
                }
            }
        }
        // After a dialog pick (isDialogSelectPayWay), the bank rows are left as they are so the
        // picked card stays the only one listed.
        if (!isDialogSelectPayWay) {
            bankListTemp.clear()
            if (bankList.isNotEmpty()) {
                ll_bank_title.visibility = View.VISIBLE
                bank_list_view.visibility = View.VISIBLE
                // For example, five bank entries show the first two, make the "more" row visible
                // and add the badge when bankMoreHui is 1 and the preference is still false.
                if (bankList.size > 2) {
                    val tempList = ArrayList<PaymentsBean>()
                    tempList.addAll(bankList.subList(0, 2))
                    bankListTemp.addAll(tempList)
                    more_pay_way.visibility = View.VISIBLE
                    val moreHui = SPUtils.get(this, BANKMOREHUI, false) as Boolean
                    if (bankMoreHui == 1 && !moreHui) {
                        youhui_point.visibility = View.VISIBLE
                    }
                } else {
                    bankListTemp.addAll(bankList)
                }
                payWayBankListViewAdapter?.notifyDataSetChanged()
            } else {
                more_pay_way.visibility = View.GONE
            }
            val selectPosition = getSelectPosition(bankListTemp, payWayType)
            if (selectPosition != -1) {
                payWayBankListViewAdapter?.setSelectPosition(selectPosition)
            }
        }
        if (normalList.isNullOrEmpty())
            pay_list_view.visibility = View.GONE
        else {
            pay_list_view.visibility = View.VISIBLE
            payWayListViewAdapter?.notifyDataSetChanged()
            val selectPosition = getSelectPosition(normalList, payWayType)
            if (selectPosition != -1) {
                payWayListViewAdapter?.setSelect(selectPosition)
            }
        }

        if (recommendList.isNullOrEmpty())
            recommend_list_view.visibility = View.GONE
        else {
            recommend_list_view.visibility = View.VISIBLE
            payWayRecommendListViewAdapter?.notifyDataSetChanged()
            val selectPosition = getSelectPosition(recommendList, payWayType)
            if (selectPosition != -1) {
                payWayRecommendListViewAdapter?.setSelect(selectPosition)
            }
        }
        showBottomData()
    }

    /**
     * Applies one payment entry to the screen: the jyj block (isSupportCarMember 1 shows the vip
     * layout, 2 the non-vip one, anything else hides it), then amount, discount labels and the
     * selection fields. An exception stops the rest silently, so later fields keep their earlier
     * values.
     */
    private fun setCurrentPayWay(paymentsBean: PaymentsBean) {
        try {
            val isSupportCarMember = paymentsBean.isSupportCarMember
            if (isSupportCarMember == 1) {
                ll_jyj.visibility = View.VISIBLE
                ll_no_vip.visibility = View.GONE
                ll_vip.visibility = View.VISIBLE
                val carMemberPayInfo = paymentsBean.carMemberPayInfo
                if(!TextUtils.isEmpty(carMemberPayInfo)){
                    jyj_des.text = carMemberPayInfo
                    jyj_des2.text = carMemberPayInfo
                }
                val carMemberAmout = paymentsBean.carMemberAmout
                if (!TextUtils.isEmpty(carMemberAmout)){
                    jyj_price.text = carMemberAmout
                }
            } else if (isSupportCarMember == 2) {
                ll_jyj.visibility = View.VISIBLE
                ll_no_vip.visibility = View.VISIBLE
                ll_vip.visibility = View.GONE
                val carMemberPayInfo = paymentsBean.carMemberPayInfo
                if(!TextUtils.isEmpty(carMemberPayInfo)){
                    jyj_des.text = carMemberPayInfo
                    jyj_des2.text = carMemberPayInfo
                }
                val carMemberAmout = paymentsBean.carMemberAmout
                if (!TextUtils.isEmpty(carMemberAmout)){
                    jyj_price.text = carMemberAmout
                }
            } else {
                ll_jyj.visibility = View.GONE
                ll_no_vip.visibility = View.GONE
            }
            bankPayType = paymentsBean.bankPayType
            bankAccountUrl = paymentsBean.bankAccountUrl
            carMemberUrl = paymentsBean.carMemberUrl
            bankName = paymentsBean.title
            currentPayType = paymentsBean.type
            downloadNotify = paymentsBean.isDownloadNotify
            downloadInfo = paymentsBean.downloadInfo
            val theHighestDiscount = paymentsBean.theHighestDiscount
            if (!TextUtils.isEmpty(theHighestDiscount)){
                total_discount_price.text = paymentsBean.theHighestDiscount
            }
            pay_money_tv.setMiddleTv(paymentsBean.payAmount)
            payAmount = paymentsBean.payAmount
            if (paymentsBean.nonStackingCouponsFlag == 1) {
                nonStackingCouponsFlag_tv.visibility = View.VISIBLE
            } else {
                nonStackingCouponsFlag_tv.visibility = View.GONE
            }
            paymentDetail = paymentsBean.paymentDetail
            val quantity = paymentDetail?.eplusDiscount?.quantity
            if (quantity != null) {
                // Shows vip_icon for any non-zero quantity: "2" or "-1" shows it, "0.00" hides it.
                if ((quantity.toFloat() - 0f) > 0 || (quantity.toFloat() - 0f) < 0) {
                    vip_icon.visibility = View.VISIBLE
                } else {
                    vip_icon.visibility = View.GONE
                }
            }else{
                vip_icon.visibility = View.GONE
            }
            val couponText = paymentsBean.paymentDetail.totalText
            walletState = paymentsBean.walletState
            val payBalance = paymentsBean.payBalance
            // isHasBalance changes only when both strings are present; otherwise it keeps its
            // earlier value.
            if(!TextUtils.isEmpty(payBalance) && !TextUtils.isEmpty(payAmount))
                isHasBalance = (payBalance.toFloat()) >= (payAmount!!.toFloat())
            if (!TextUtils.isEmpty(couponText)) {
                coupon_price_tv2.visibility = View.VISIBLE
                coupon_price_tv2.text = couponText
                total_discount_price.setTextColor(Color.parseColor("#FF6034"))
                coupon_price_dialog.setTextColor(Color.parseColor("#FF6034"))
            }else{
                coupon_price_tv2.text = ""
                coupon_price_tv2.visibility = View.GONE
                total_discount_price.setTextColor(Color.parseColor("#333333"))
                coupon_price_dialog.setTextColor(Color.parseColor("#333333"))
            }
            payWayListViewAdapter?.setPayAmount(payAmount)
            payWayListViewAdapter?.setRechargeUrl(bankAccountUrl)
        }catch (e:Exception){

        }

    }


    /**
     * Fills the price-detail sheet. The station, oil, typed amount and pay amount lines are always
     * updated. The breakdown rows need paymentDetail and are each hidden when their isDisplay is
     * 0; the oil gold and E-plus amount rows are shown only when isDisplay is 1.
     */
    private fun showBottomData() {
        if (!TextUtils.isEmpty(stationName)) {
            station_name_dialog.text = stationName
        }
        oil_type_gun_dialog.text = "$stationOilType/${stationOilGun}号"
        input_price_dialog.text = inputPrice
        pay_amount_dialog.text = "$payAmount 元"

        if (paymentDetail == null)
            return
        val totalDiscount = paymentDetail!!.totalDiscount
        coupon_price_dialog.text = totalDiscount.text
        // coupon_price_tv2 was set by setCurrentPayWay, so its own text decides its visibility
        // here.
        val couponText = coupon_price_tv2.text.toString()
        if (!TextUtils.isEmpty(couponText)) {
            coupon_price_tv2.visibility = View.VISIBLE
            coupon_price_tv2.text = couponText
        }else{
            coupon_price_tv2.text = ""
            coupon_price_tv2.visibility = View.GONE
        }
        if (paymentDetail == null)
            return
        val straightDiscountBean = paymentDetail?.straightDiscount
        if (straightDiscountBean!=null){
            straight_discount_ll_dialog.visibility = View.VISIBLE
            straight_discount_price_dialog.text =  straightDiscountBean.text
            straight_discount_price.text = straightDiscountBean.text
            straight_discount_title_dialog.text = straightDiscountBean.prefix
            if (straightDiscountBean.isDisplay == 0) {
                straight_discount_ll_dialog.visibility = View.GONE
            }else{
                straight_discount_ll_dialog.visibility = View.VISIBLE
            }
        }else {
            straight_discount_ll_dialog.visibility = View.GONE
        }

//        显示优惠券折扣
        val couponDiscount = paymentDetail!!.couponDiscount
        couponDiscount?.let {
            coupon_discount_title_dialog.text = it.prefix
            coupon_discount_price_dialog.text =  it.text
            if (it.isDisplay == 0) {
                coupon_discount_ll_dialog.visibility = View.GONE
            }else{
                coupon_discount_ll_dialog.visibility = View.VISIBLE
            }
        }
        val eplusDiscount = paymentDetail!!.eplusDiscount
        if (eplusDiscount!=null){
            vip_coupon_discount_title_dialog.text = eplusDiscount.prefix
            vip_coupon_discount_price_dialog.text =  eplusDiscount.text
            if (eplusDiscount.isDisplay == 0) {
                vip_coupon_discount_ll_dialog.visibility = View.GONE
            }else{
                vip_coupon_discount_ll_dialog.visibility = View.VISIBLE
            }
        }

//        油金抵扣
        val oilGoldRefund = paymentDetail?.oilGoldRefund
        if (oilGoldRefund != null && oilGoldRefund.isDisplay ==1){
            ll_oil_gold.visibility = View.VISIBLE
            oil_gold_title.text = oilGoldRefund.prefix
            if (TextUtils.isEmpty(oilGoldRefund.describe)){
                oil_gold_des.visibility = View.GONE
            }else{
                oil_gold_des.visibility = View.VISIBLE
                oil_gold_des.text = oilGoldRefund.describe
            }
            // The server text gets a "-¥ " prefix because this row is a deduction.
            oil_gold_price.text = "-¥ "+oilGoldRefund.text
        }else{
            ll_oil_gold.visibility = View.GONE
        }
        val feeAmount = paymentDetail!!.feeAmount
        if (feeAmount!=null){
            fee_amount_title_dialog.text = feeAmount.prefix
            fee_amount_price_dialog.text =  feeAmount.text
            service_price.text = feeAmount.text
            if (feeAmount.isDisplay==0){
                fee_amount_ll_dialog.visibility  = View.GONE
            }else{
                fee_amount_ll_dialog.visibility = View.VISIBLE
            }
        }

        val carMemberDeduction = paymentDetail!!.carMemberDeduction
        if (carMemberDeduction!=null){
            jyj_title_dialog.text = carMemberDeduction.prefix
            jyj_price_dialog.text =  carMemberDeduction.text
            if (carMemberDeduction.isDisplay == 0){
                jyj_ll_dialog.visibility  = View.GONE
            }else{
                jyj_ll_dialog.visibility = View.VISIBLE
            }
        }
        val eplusAmount = paymentDetail!!.eplusAmount
        if (eplusAmount!=null){
            eplus_price_dialog.text = eplusAmount.text
            eplus_price_title_dialog.text = eplusAmount.prefix
            if (eplusAmount.isDisplay==1){
                eplus_price_ll_dialog.visibility = View.VISIBLE
            }else{
                eplus_price_ll_dialog.visibility = View.GONE
            }
        }
        // Each call with a non-empty list binds a new StraightDiscountListAdapter.
        val straightDiscountDetails = paymentDetail!!.straightDiscountDetails
        if (straightDiscountDetails!=null && !straightDiscountDetails.isNullOrEmpty()){
            straight_discount_list_view_dialog.visibility = View.VISIBLE
            val straightDiscountListAdapter = StraightDiscountListAdapter(this, straightDiscountDetails as ArrayList)
            straight_discount_list_view_dialog.adapter = straightDiscountListAdapter
        }

    }

    /**
     * Opens or closes the price-detail sheet, with the arrow pointing down while it is open.
     */
    private fun showBottomDialog() {
        RetrofitManager.setMD("android_confirmorder_paymoney_index")
        if (bottom_rl.visibility == View.VISIBLE) {
            detail_arrow_img.setImageResource(R.drawable.icon_arrow_up)
            bottom_rl.visibility = View.GONE
        } else {
            bottom_rl.visibility = View.VISIBLE
            detail_arrow_img.setImageResource(R.drawable.icon_arrow_down)
        }
    }


    /**
     * Handles three sources: the coupon chooser (4505), the add-card web page (101), and otherwise
     * the UnionPay pay_result. A 4505 result also falls through to the pay_result lookup, which
     * returns when that extra is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 4505) {
            if (data == null) return
            val info = data.getStringExtra("info")
            // An empty reply means no coupon; merchandiseId is cleared and the next request sends
            // useCouponId "0".
            if (TextUtils.isEmpty(info)){
                merchandiseId = ""
                isUseCoupon = false
            }else{
                val jsonObject = JSONObject(info)
                merchandiseId = jsonObject.getInt("merchandiseId").toString()
                isUseCoupon = true
                val couponSource = jsonObject.getString("couponSource")
                // A coupon whose couponSource equals this constant also sets useEplusCouponsTag to
                // "1".
                if (!TextUtils.isEmpty(couponSource) && couponSource == "11110008"){
                    useEplusCouponsTag = "1"
                }
            }
            getPaymentList(currentPayWay)
        }
        if (data == null) return
        if (requestCode == 101 && resultCode == RESULT_OK) {
            val result = data.getStringExtra("result")
            if (!TextUtils.isEmpty(result)) {
                // Only H5_SUCCESS reloads the saved cards, and isFromWeb makes the next code
                // dialog skip the first code request.
                if (result!! == "H5_SUCCESS") {//返回成功
                    isFromWeb = true
                    mPresenter.getBankList(currentPayWay,bankPayType)
                }
            }
            return
        }
        val payResult = data.extras.getString("pay_result") ?: return
        when (payResult) {
            "success", "SUCCESS" -> {
                showToast("云闪付支付成功")
                toPaySuccess()
            }
            "fail", "FAIL" -> showToast("云闪付支付失败")
            "cancel", "CANCEL" -> showToast("取消了云闪付支付")
        }
    }

    /**
     * Opens EvaluateActivity with the order and station ids and closes this screen, so Back does
     * not return to the payment page.
     */
    private fun toPaySuccess() {
        val intent = Intent(this, EvaluateActivity::class.java)
        intent.putExtra("from", "WXPayEntryActivity")
        intent.putExtra("orderId", mOrderId)
        intent.putExtra("stationId", stationId)
        startActivity(intent)
        finish()
    }
    /**
     * "INPUT_PRICE_AUTH_OK" or "HOME_AUTH_OK" finishes this screen with RESULT_OK and from =
     * INPUT. "DIALOG_LIST" lists only the bank chosen in PayWayDialog, found in bankList at the
     * stored dialog_select_index. It then makes that bank current and reloads its amounts.
     */
    @Subscribe(sticky = true)
    fun onEvent(event: FirstEvent) {
        if (event.msg == "INPUT_PRICE_AUTH_OK" || event.msg == "HOME_AUTH_OK") {
            val intent = Intent()
            intent.putExtra("from", "INPUT")
            setResult(RESULT_OK, intent)
            finish()
        }else if (event.msg == "DIALOG_LIST"){
            DebugLog.e("刷新列表")
            isHasBalance = true
            // Keeps setPaymentList from refilling bankListTemp on the reloads that follow.
            isDialogSelectPayWay = true
            bankListTemp.clear()
            val select = bankList[SPUtils.get(this, "dialog_select_index", -1) as Int]
            bankListTemp.add(select)
            payWayBankListViewAdapter?.setSelectPosition(0)
            payWayListViewAdapter?.setSelect(-1)
            currentPayWay = select.payWay
            downloadNotify = select.isDownloadNotify
            downloadInfo = select.downloadInfo
            getPaymentList(currentPayWay)
        }
    }


    /**
     * Resets the stored dialog index so a later screen does not reuse it, and removes the EventBus
     * registration made in initData.
     */
    override fun onDestroy() {
        SPUtils.put(this, "dialog_select_index", -1)
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val CURRENTPAYWAY = "current_pay_way"
        /**
         * Preference key that records that the "more banks" dialog has been opened, so the
         * youhui_point badge is not shown again.
         */
        const val BANKMOREHUI = "bankMoreHui"
    }

    override fun resetGetPayWayList() {

    }
}
