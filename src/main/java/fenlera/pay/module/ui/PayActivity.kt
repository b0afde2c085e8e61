/*
 * Runs the checkout screen for a station fuel order. It takes routed order arguments, loads
 * payment channels through PayViewModel, lets the user pick one, and submits the order. Picking a
 * channel posts a coupon trial over LiveEventBus, and a trial reply may replace the displayed
 * amount. Confirm does one of three things: opens a WeChat or Alipay mini program with the order
 * as a query string, or asks the view model to create an order whose response picks the Alipay
 * SDK, a bank page or app, or UnionPay. Hand-off markers in StoreUtils, together with
 * isCreateBool, let onResume decide whether to show the paying dialog, and paying() consumes and
 * clears bizNo and payOrderNo.
 */
package fenlera.pay.module.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson

import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.AppManager
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.common.module.utils.WxUtil
import fenlera.coupon.export.router.CouponServiceUtil
import fenlera.pay.export.router.PayServiceUtil
import fenlera.pay.export.router.model.MiniProgramDto
import fenlera.pay.export.router.model.PayCreateOrderModel
import fenlera.pay.module.R
import fenlera.pay.module.adapter.PayAdapter
import fenlera.pay.module.databinding.PayActivityBinding
import fenlera.pay.module.http.PayViewModel
import fenlera.pay.module.model.LiveCouponModel
import fenlera.pay.module.model.LiveCouponTrialModel
import fenlera.pay.module.model.PayItemDto
import fenlera.pay.module.utils.PaymentUtils
import fenlera.uikit.module.component.ComponentResultJson
import fenlera.uikit.module.component.ComponentResultJsonUtil
import fenlera.uikit.module.dpToPx
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter
import fenlera.uikit.module.recyclerview.SpaceItemDecoration
import fenlera.web.export.model.LivePayResult
import fenlera.web.export.router.WebServiceUtil

import io.reactivex.Observable
import io.reactivex.Observer

import io.reactivex.disposables.Disposable

import com.jeremyliao.liveeventbus.LiveEventBus

import kotlin.jvm.JvmField

@Route(path = "/pay/ui/detail")
class PayActivity : BaseAppBVMActivity<PayActivityBinding, PayViewModel>() {
    /**
     * The lateinit fields must be filled before initialize reads them; reading one that was never
     * set throws UninitializedPropertyAccessException.
     */
    @Autowired(name = "supplierId")
    lateinit var supplierId: String

    @Autowired(name = "supplierName")
    lateinit var supplierName: String

    @Autowired(name = "stationId")
    lateinit var stationId: String

    /**
     * couponsId also goes through toInt in trail, so it has to hold decimal integer text.
     */
    @Autowired(name = "couponsId")
    lateinit var couponsId: String

    @JvmField
    @Autowired(name = "oilTypeId")
    var oilTypeId: Int = 1

    @Autowired(name = "oilIdStr")
    lateinit var oilIdStr: String

    @Autowired(name = "payAmount")
    lateinit var payAmount: String

    @Autowired(name = "stationName")
    lateinit var stationName: String

    @Autowired(name = "machId")
    lateinit var machId: String

    @Autowired(name = "oilgunName")
    lateinit var oilgunName: String

    @Autowired(name = "oilPrice")
    lateinit var oilPrice: String

    /**
     * Nullable; it is passed unchanged to the coupon fragment and to every trial model.
     */
    @JvmField
    @Autowired(name = "activityType")
    var activityType: String? = null

    /**
     * Tracks whether the coupon panel is expanded; the upDownLayout click flips it.
     */
    private var upDownBool: Boolean = false
    /**
     * This field and preferOilName are overwritten on confirm and persisted to StoreUtils; nothing
     * else here reads them.
     */
    private var preferOilId: Int = 1
    private var preferOilName: String = "92#"
    /**
     * Set true only when a WeChat or Alipay mini program is launched; onResume combines it with
     * the stored isCreateInt.
     */
    private var isCreateBool: Boolean = false
    /**
     * Kept so that onDestroy can dispose the Alipay subscription.
     */
    private var aliPayDisposable: Disposable? = null
    override fun layoutRes(): Int {
        return R.layout.pay_activity
    }

    /**
     * initCoupon needs the injected arguments. addObserve registers the LiveData and event bus
     * observers before refresh requests the channel list.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        initCoupon()
        addObserve()
        refresh()
        // Starts from the routed payAmount. A coupon trial reply may overwrite it, and confirm
        // reads this text rather than the field.
        binding.settleAmount.setText(getString(R.string.pay_suss_amount, payAmount))
        binding.settleDescribe.text =
            getString(R.string.pay_station_describe, stationName, oilIdStr, oilgunName)

        // The adapter gets the same list object that the payChannel observer clears and refills,
        // so notifyDataSetChanged is enough to redraw.
        payAdapter.setItems(payItemDtos)
        binding.wayRecycler.setAdapter(payAdapter)
        binding.wayRecycler.setLayoutManager(LinearLayoutManager(this))
        val spaceItemDecoration = SpaceItemDecoration(0, 10, 35)
        binding.wayRecycler.addItemDecoration(spaceItemDecoration)
        binding.wayRecycler.setHasFixedSize(true)
        payAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<PayItemDto> {
            override fun onItemClick(v: Any, payItemDto: PayItemDto, position: Int) {
                // Enables the button on every tap, even when the tapped item is already selected.
                statusBtn(true)
                payItemDto.text?.let { text ->
                    ToastUtils.showToast(text)
                }
                // Tapping the selected item again stops here, so no second trial is posted.
                if (payItemDto.isCheck) {
                    return
                }
                // bCheck is always false at this point, so the tapped item ends up checked. For
                // example, tapping position 2 while position 0 is checked clears every flag, sets
                // position 2, points payItemDto at it and posts a trial.
                val bCheck: Boolean = payItemDto.isCheck
                for (i in payItemDtos.indices) {
                    payItemDtos[i].isCheck = false
                }
                payItemDtos[position].isCheck =
                    !bCheck
                this@PayActivity.payItemDto = payItemDtos[position]
                payAdapter.notifyDataSetChanged()
                trail()
            }
        })
        binding.iconUpDown.setImageResource(R.drawable.pay_down)

        binding.upDownLayout.setOnClickListener(View.OnClickListener { view ->
            if (!upDownBool) {
                upDownBool = true
                binding.payLlCoupon.setVisibility(View.VISIBLE)
                binding.iconUpDown.setImageResource(R.drawable.pay_up)
            } else {
                upDownBool = false
                binding.payLlCoupon.setVisibility(View.GONE)
                binding.iconUpDown.setImageResource(R.drawable.pay_down)
            }
        })
        binding.confirmButton.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                // Without a selection the click does nothing. Otherwise the button is disabled
                // until paying(), the error branch of the order observer, or zfbMiniProgram
                // enables it again.
                val item: PayItemDto = payItemDto ?: return
                binding.confirmButton.setEnabled(false)
                // Shadows the injected payAmount and sends the displayed amount, which may already
                // include a coupon deduction.
                val payAmount: CharSequence = binding.settleAmount.getText()
                //创建订单接口
                val hashMap: MutableMap<String, Any> = LinkedHashMap<String, Any>()
                hashMap["supplierId"] = supplierId
                hashMap["supplierName"] = supplierName
                hashMap["stationId"] = stationId
                hashMap["oilPrice"] = oilPrice
                hashMap["payAmount"] = payAmount
                hashMap["oilTypeId"] = oilTypeId
                hashMap["machId"] = machId
                hashMap["couponsId"] = couponsId
                hashMap["merchantProductId"] = item.merchantProductId.toString()
                hashMap["payModeId"] = item.payModeId.toString()
                // Falls back to "0" when no user id is stored.
                hashMap["userId"] = StoreUtils.getInstance().getString("user_id", "0") ?: "0"
                hashMap["stationName"] = stationName
                hashMap["machNum"] = oilgunName
                hashMap["oilTypeName"] = oilIdStr
                //保存常用油号
                preferOilId = oilTypeId
                StoreUtils.getInstance().put("prefer_oil_id", preferOilId)
                preferOilName = oilIdStr
                StoreUtils.getInstance().put("prefer_oil_name", preferOilName)
                //用户使用油品习惯
                StoreUtils.getInstance().put("user_oil_behavior", true)

                // The product ids in this condition go to the WeChat mini program, those in the
                // next to the Alipay mini program, and any other id creates the order through the
                // view model.
                if (item.merchantProductId == ("0006") || item.merchantProductId == ("0012") || item.merchantProductId == ("0019")) //微信小程序
                {
                    hashMap["clientType"] = "2"
                    hashMap["sourceType"] = "1"
                    hashMap["customScence"] = "1"
                    hashMap["adCode"] = StoreUtils.getInstance().getString("adCode", "") ?: ""
                    // Every entry is appended as "&key=value", so the result starts with "&". With
                    // MINI_PROGRAM_PATH ending in "?", the path becomes
                    // "...appPay?&supplierId=..." and values appear as their plain toString text.
                    val sBuilder: StringBuffer = StringBuffer()
                    for (entry in hashMap.entries) {
                        sBuilder.append("&" + entry.key + "=" + entry.value)
                    }
                    StoreUtils.getInstance()
                        .put("MiniProgramCustomScenes", 2)
                    StoreUtils.getInstance().put("payEntrance", 2)
                    // "0" tells onResume that, when the user comes back from WeChat, all
                    // activities are finished.
                    StoreUtils.getInstance().put("isCreateInt", "0")

                    isCreateBool = true
                    WxUtil.openMiniProgram(
                        this@PayActivity, "YOUR_WX_MINI_PROGRAM_ID",
                        PayUtil.MINI_PROGRAM_PATH + sBuilder,
                        WxUtil.MINI_PROGRAM_TYPE_VALUE, "miniProgram"
                    )
                } else if (item.merchantProductId == ("0018") || item.merchantProductId == ("0028")) {
                    zfbMiniProgram(hashMap)
                } else {
                    // "1" makes onResume skip both mini program branches, so only the bank
                    // hand-off flags are checked there.
                    isCreateBool = false
                    StoreUtils.getInstance().put("isCreateInt", "1")
                    viewModel.createOrderAndPay(hashMap)
                }
            }
        })
    }

    /**
     * Adds the coupon trial fragment from the coupon module into pay_fl_coupon under the tag
     * "pay_coupon"; its arguments come from the injected fields.
     */
    private fun initCoupon() {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        val couponFragment: Fragment = CouponServiceUtil.navigateTrialPage(
            "3", stationId, couponsId, oilTypeId, oilPrice, activityType
        )
        fragmentTransaction.add(R.id.pay_fl_coupon, couponFragment, "pay_coupon")
        fragmentTransaction.commit()
    }

    /**
     * The selected channel, set by a tap or by the lastTimePayWay preselection; trail dereferences
     * it with !!.
     */
    private var payItemDto: PayItemDto? = null
    /**
     * bizNo and payOrderNo are filled from an order response or a mini program callback, passed to
     * the paying page, then cleared by paying().
     */
    private var bizNo: String? = null
    private var payOrderNo: String? = null
    /**
     * Created on first access, which happens in initialize.
     */
    private val payAdapter: PayAdapter by lazy { PayAdapter() }

    private val payItemDtos: ArrayList<PayItemDto> = arrayListOf()
    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder().setBack(true)
            .setTitle("支付订单")
            .setBgColor(R.color.app_content_bg).build()
    }

    override fun createViewModel(): PayViewModel = PayViewModel()

    //添加观察者
    private fun addObserve() {
        // Each emission rebuilds payItemDtos. Items with lastTimePayWay "1" are checked; if
        // several match, each stays checked and payItemDto ends on the last one.
        viewModel.payChannel.observe(this) {
            it?.run {
                payItemDtos.clear()
                // An empty list clears payItemDtos without notifying the adapter.
                if (this.size > 0) {
                    this.forEach {
                        //优先支付方式
                        if (it.lastTimePayWay == "1") {
                            it.isCheck = true
                            payItemDto = it
                            statusBtn(true)
                        }
                    }

                    // A trial is posted only when a selection exists, because trail dereferences
                    // payItemDto.
                    if (payItemDto != null) {
                        trail()
                    }
                    payItemDtos.addAll(this)
                    payAdapter.notifyDataSetChanged()
                }
            }
        }
        // On code 200 the response's merchantProductId picks the launcher; ids not listed in the
        // when do nothing. bizNo and payOrderNo are stored before each launch so that a later
        // paying() can send them.
        viewModel.payCreateOrderModel.observe(this) {
            it?.run {
                if (this.code != null && this.code == 200) {
                    when (merchantProductId) {
                        "0001" -> {//支付宝唤起支付
                            this@PayActivity.bizNo = this.bizNo
                            this@PayActivity.payOrderNo = this.payOrderNo
                            aliPay(this)
                        }
                        "0026" -> {//易宝支付
                            this@PayActivity.bizNo = this.bizNo
                            this@PayActivity.payOrderNo = this.payOrderNo
                            yeePay(this)

                        }
                        "0011" -> {//农行支付
                            this@PayActivity.bizNo = this.bizNo
                            this@PayActivity.payOrderNo = this.payOrderNo
                            bankABCCaller(this)
                        }
                        "0009" -> {//银联控件支付
                            this@PayActivity.bizNo = this.bizNo
                            this@PayActivity.payOrderNo = this.payOrderNo
                            upPayAssistEx(this)
                        }
                    }
                } else {
                    // A null msg does nothing and leaves the button disabled. Code 9017 shows a
                    // centered dialog; action 1 there finishes this page and posts a different
                    // string, which the observer at 308 ignores because it matches only
                    // "station_pay_close_ui".
                    this.msg?.let { msg ->
                        if (this.code == 9017) {
                            val fragment =
                                PayServiceUtil.navigateChangePage(msg)
                            fragment.gravity = Gravity.CENTER
                            fragment.addListener { action ->
                                if (ComponentResultJson(action).action == 1) {
                                    finishPage(this@PayActivity)
                                    val channel = LiveEventBus.get<Any>("station_pay_close_ui")
                                    channel.post("station_pay_change_close_ui")
                                }
                            }
                            fragment.show(this@PayActivity, "change_price_dialog")
                        } else {
                            binding.confirmButton.setEnabled(true)
                            ToastUtils.showToast(msg)
                        }
                    }
                }
            }
        }
        // Closes this page when another screen posts exactly "station_pay_close_ui" on this
        // channel.
        val channelClosePay = LiveEventBus.get("station_pay_close_ui", String::class.java)
        channelClosePay.observe(this) { event ->
            if (("station_pay_close_ui" == event)) {
                finishPage(this)
            }
        }
        // Handles trial results. The JSON is parsed into LiveCouponModel, and only crossing values
        // "2" and "3" replace the displayed amount; any other value leaves it unchanged.
        val couponChannel = LiveEventBus.get("station_coupon_trail_success", String::class.java)
        couponChannel.observe(this) { s ->
            val gson = Gson()
            val couponModel = gson.fromJson(s, LiveCouponModel::class.java)
            if (couponModel.crossing == "2" || couponModel.crossing == "3") {
                //设置 使用优惠券代金券抵扣之后的 油费金额
                binding.settleAmount.setText(couponModel.orderSum.toString())
            }
        }
        /**
         * 精简直播支付回调
         */
        val channelSimplifyPay = LiveEventBus.get("pay_unite_notice_result", LivePayResult::class.java)
        // Only customScenes 2 is handled. For payType 2 the mini program JSON is parsed and null
        // data means the user cancelled; payType 4 goes straight to paying(). Other types are
        // ignored.
        channelSimplifyPay.observe(this) { livePayResult ->
            if (livePayResult.customScenes == 2) {
                val payType: Int = livePayResult.payType
                when (payType) {
                    2 -> {
                        val gson = Gson()
                        val miniProgramDto =
                            gson.fromJson(
                                livePayResult.miniProgramJson,
                                MiniProgramDto::class.java
                            )
                        val dto =
                            miniProgramDto.data
                        if (dto == null) {
                            //支付取消
                            ToastUtils.showToast("支付取消")
                        } else {
                            bizNo = dto.bizNo
                            payOrderNo = dto.payOrderNo
                            paying()
                        }
                    }

                    4 -> paying()
                }
            }
        }
    }

    /**
     * Called at start, after network recovery and on retry, and always with the current stationId
     * and oilTypeId.
     */
    private fun refresh() {
        viewModel.getPayChannel(stationId, oilTypeId)
    }

    //唤起支付宝
    private fun aliPay(dataBean: PayCreateOrderModel) {
        // PayTask.pay blocks until Alipay returns, so it runs on the io scheduler and the result
        // is observed on the main thread.
        Observable.create<String> { emitter ->
            val alipay = PayTask(this@PayActivity)
            val paying = alipay.pay(dataBean.appPayBody, true)
            emitter?.let {
                emitter.onNext(paying)
                emitter.onComplete()
            }
        }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : Observer<String> {
                var result: String? = null
                override fun onSubscribe(disposable: Disposable) {
                    aliPayDisposable = disposable
                }
                // The returned string is not inspected. onComplete shows the paying page whatever
                // Alipay returned, while an error never reaches paying().
                override fun onNext(s: String) {}
                override fun onError(e: Throwable) {
                    //支付失败
                    result = ComponentResultJsonUtil.toResultJson(
                        400, msg = "支付失败"
                    )
                }

                override fun onComplete() {
                    paying()
                }
            })
    }

    /**
     * Reloads the channel list once the network comes back.
     */
    override fun netWorkSuccess() {
        super.netWorkSuccess()
        refresh()
    }

    override fun netWorkFailure() {
        super.netWorkFailure()
        showStateRetry()
    }

    override fun showNetworkView(show: Boolean) {
        super.showNetworkView(show)
        showStateRetry()
    }

    override fun goRetryClick() {
        super.goRetryClick()
        refresh()
    }


    //优惠券试算
    private fun trail() {
        // May only run after a channel is selected, because of the !! on payItemDto.
        // couponsId.toInt throws if couponsId is not numeric.
        val gson = Gson()
        val couponModel =
            LiveCouponTrialModel(
                "2",
                stationId,
                oilTypeId,
                oilPrice,
                couponsId.toInt(),
                payItemDto!!.merchantProductId,
                payItemDto!!.payModeId,
                activityType
            )
        val strCoupon = gson.toJson(couponModel)
        // The trial is posted as JSON on station_coupon_trail; addObserve listens on
        // station_coupon_trail_success for a result.
        val channelCoupon = LiveEventBus.get<Any>("station_coupon_trail")
        channelCoupon.post(strCoupon)
    }

    //农行支付
    private fun bankABCCaller(dataBean: PayCreateOrderModel) {
        // A null appPayBody does nothing, and the button stays disabled.
        val payUrl: String? = dataBean.appPayBody
        if (payUrl != null) {
            // Marks the hand-off so that onResume shows the paying page when the user returns.
            StoreUtils.getInstance().put("handoff_abc_bank", "abc_bank")
            // If isInstallApp returns false, the pay URL opens in a web page; otherwise the bank
            // app is launched with an order number taken from the URL.
            if (!PaymentUtils.isInstallApp(this)) {
                val webviewTitle = "农行支付"
                WebServiceUtil.navigateOrderPayPage(2, 4, webviewTitle, payUrl)
            } else {
                val payActivity = "fenlera.pay.module.ui.PayActivity"
                // Splits on both "?" and "=" and takes the third piece. For example, "a?k=v" gives
                // ["a","k","v"] and yields "v", while "a?k=v&k2=x" gives ["a","k","v&k2","x"] and
                // yields "v&k2".
                val orderNo: String = payUrl.split("?", "=")[2]
                PaymentUtils.startBankApp(
                    this,
                    "com.example.fuelpay",
                    payActivity,
                    "pay",
                    orderNo
                )
            }
        }
    }

    private fun upPayAssistEx(dataBean: PayCreateOrderModel) {
        // Hands the response's tn to the UnionPay assistant with this activity as the context.
        com.unionpay.UPPayAssistEx.startPay(this, null, null, dataBean.tn, "00")
    }

    //易宝支付
    private fun yeePay(dataBean: PayCreateOrderModel) {
        val payUrl: String? = dataBean.appPayBody
        if (payUrl != null) {
            // Marks the hand-off; onResume clears it and shows the paying page.
            StoreUtils.getInstance().put("handoff_yee_bank", "yee_bank")
            val webviewTitle = "银行卡支付"
            WebServiceUtil.navigateOrderPayPage(2, 5, webviewTitle, payUrl)
        }
    }

    /**
     * Reads the Alipay mini program code, which is empty when none is stored, and shows the paying
     * sheet at the bottom. It then re-enables confirm and clears the ids so that a later dialog
     * cannot reuse them.
     */
    private fun paying() {
        val mPayAddress =
            StoreUtils.getInstance().getString("handoff_zfb_mini_program", "")

        val fragment = PayServiceUtil.navigatePayingPage(
            this.bizNo ?: "",
            this.payOrderNo ?: "",
            mPayAddress ?: "",
            2,
            2
        )
        fragment.setHeight(474.dpToPx)
        fragment.setDimAmount(0.7f)
        fragment.setGravity(Gravity.BOTTOM)
        fragment.show(this@PayActivity, "paying")
        binding.confirmButton.setEnabled(true)
        bizNo = null
        payOrderNo = null
    }

    override fun onResume() {
        super.onResume()
        // Defaults to "1" when nothing is stored, which matches neither mini program branch.
        val isCreateInt: String = StoreUtils.getInstance().getString("isCreateInt", "1") ?: "1"
        // After WeChat ("0") every activity is finished. After Alipay ("2") the marker is reset to
        // "1" and the paying page is shown, and the return skips the bank checks on that resume.
        if (isCreateBool && isCreateInt == "0") {
            //吊起微信 关闭所有页面
            AppManager.getInstance().finishAllActivity()
        } else if (isCreateBool && isCreateInt == "2") {
            //吊起支付宝
            StoreUtils.getInstance().put("isCreateInt", "1")

            paying()
            return
        }


        //处理 银行 吊起
        try {
            // Each bank flag is cleared before it is acted on, so it triggers at most one paying
            // page.
            val abc: String = StoreUtils.getInstance().getString("handoff_abc_bank", "") ?: ""
            if (!TextUtils.isEmpty(abc)) {
                StoreUtils.getInstance().put("handoff_abc_bank", "")

                // For the ABC hand-off, the paying page shows only when the same PaymentUtils.isInstallApp check used
                // in bankABCCaller passes.
                if (PaymentUtils.isInstallApp(this)) {
                    paying()
                }
            }
            val yee: String = StoreUtils.getInstance().getString("handoff_yee_bank", "") ?: ""
            if (!TextUtils.isEmpty(yee)) {
                StoreUtils.getInstance().put("handoff_yee_bank", "")
                paying()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //支付结果回调，带回 pay_result 时展示支付中页面
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results without data or without a non-empty pay_result show nothing.
        if (data == null) {
            return
        }
        val extras = data.extras
        if (extras != null) {
            val payResult: String? = extras.getString("pay_result")
            if (!payResult.isNullOrEmpty()) {
                paying()
            }
        }
    }

    override fun onDestroy() {
        // Disposes the Alipay subscription before the activity is torn down, so its main-thread
        // callbacks are not delivered afterwards.
        aliPayDisposable?.dispose()
        aliPayDisposable = null
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return the new intent; the injected fields are not re-read
        // here.
        setIntent(intent)
    }

    object PayUtil {
        /**
         * 小程序的path
         */
        const val MINI_PROGRAM_PATH = "packagePay/pages/appPay/appPay?"
    }

    /**
     * Keeps the enabled state and the background drawable of the confirm button in step.
     */
    fun statusBtn(status: Boolean) {
        binding.confirmButton.isEnabled = status
        if (status == true) {

            binding.confirmButton.setBackgroundResource(R.drawable.pay_detail_eplus_right_confirm_bg)

        } else {

            binding.confirmButton.setBackgroundResource(R.drawable.pay_eplus_confirm_bg2)

        }

    }

    //支付宝小程序调起
    fun zfbMiniProgram(hashMap: MutableMap<String, Any>) {
        // Format differs from the WeChat branch: each entry is appended as "key=value&", so the
        // string ends with "&" and has no leading "&".
        hashMap["clientType"] = "2"
        hashMap["sourceType"] = "1"
        hashMap["customScence"] = "1"
        hashMap["adCode"] = StoreUtils.getInstance().getString("adCode", "") ?: ""
        // Concatenates the stored user id with the current time in milliseconds; for example, user
        // id 42 at millis 1000 gives "421000".
        val aliMiniProgramCode =
            (StoreUtils.getInstance().getString("user_id", "0") ?: "0") + System.currentTimeMillis()
        hashMap["payH5ToMiniCode"] = aliMiniProgramCode
        val sBuilder: StringBuffer = StringBuffer()
        for (entry in hashMap.entries) {
            sBuilder.append(entry.key + "=" + entry.value + "&")
        }

        // Stores the code under handoff_zfb_mini_program, where paying() reads it and passes it to
        // the paying page.
        StoreUtils.getInstance()
            .put(
                "handoff_zfb_mini_program",
                aliMiniProgramCode
            )
        StoreUtils.getInstance()
            .put("MiniProgramCustomScenes", 2)
        StoreUtils.getInstance().put("payEntrance", 2)
        // "2" makes onResume show the paying page once when the user comes back.
        StoreUtils.getInstance().put("isCreateInt", "2")

        isCreateBool = true
        WxUtil.openZFBMiniProgram(
            this,
            "YOUR_ALIPAY_MINI_PROGRAM_APP_ID",
            "packagePay/pages/appPay/appPay",
            sBuilder.toString()
        )
        // Re-enables confirm right after the launch, unlike the WeChat branch.
        binding.confirmButton.isEnabled = true

    }

}
