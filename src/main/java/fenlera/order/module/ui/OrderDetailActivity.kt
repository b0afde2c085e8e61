/*
 * Shows one order's details and runs its pay, cancel and refund actions, all keyed by orderId.
 * initialize first runs initData, which builds the dialogs, subscribes to the pay-result bus,
 * wires the clicks and sends the first refresh. It then runs addObserve, whose orderDetail
 * observer stores the bean, restarts the unpaid-order countdown and redraws the views by
 * orderStatus. Countdown ticks rewrite the mm:ss digits, and when the countdown finishes it forces
 * a reload. Payment is pay() (continue-pay, which keeps bizNo and payOrderNo) followed by paying()
 * result queries, started from the bus event, onResume's stored flags or onActivityResult.
 */
package fenlera.order.module.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson

import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.CallUtils
import fenlera.common.module.utils.CopyUtils
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.TimeUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.order.module.R
import fenlera.order.module.bean.OrderDetailBean
import fenlera.order.module.databinding.OrderActivityDetailBinding
import fenlera.order.module.http.OrderViewModel
import fenlera.order.utils.OrderCountdown
import fenlera.order.utils.OrderCountdownListener
import fenlera.pay.export.router.PayServiceUtil
import fenlera.pay.export.router.model.MiniProgramDto
import fenlera.pay.export.router.model.PayResultDto
import fenlera.station.export.router.StationServiceUtil
import fenlera.uikit.module.DialogConfirmListener
import fenlera.uikit.module.EDialog
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJson
import fenlera.uikit.module.component.ComponentResultJsonUtil
import fenlera.web.export.model.LivePayResult

import com.jeremyliao.liveeventbus.LiveEventBus

import fenlera.pay.module.utils.PaymentUtils

/**
 * 订单详情
 */
@Route(path = "/order/ui/detail")
class OrderDetailActivity : BaseAppBVMActivity<OrderActivityDetailBinding, OrderViewModel>(),
    View.OnClickListener {
    /**
     * Set by the ARouter injector and then set again from the intent in initData. Every view-model
     * call and payment request here reads it, so it must be assigned before the first refresh.
     */
    @Autowired
    lateinit var orderId: String

    /**
     * Latest order from the orderDetail observer. pay(), the copy-number click and the
     * one-more-order click read it, so they rely on at least one detail having arrived.
     */
    private lateinit var orderDetailBean: OrderDetailBean
    /**
     * Lazy, so it is first created when a detail arrives, or in onDestroy if none did.
     */
    private val orderCountdown by lazy { OrderCountdown() }

    /**
     * Built once in initData. Confirming it calls applyRefund, and that result's observer reloads
     * the order.
     */
    private lateinit var refundDialog: EDialog
    private lateinit var timeoutRefreshRefundDialog: EDialog
    /**
     * Set from the mini-program bus event or the continue-pay callback. paying() sends an empty
     * string when either of these is still null.
     */
    private var bizNo: String? = null
    private var payOrderNo: String? = null

    private lateinit var orderCancelDialog: EDialog

    private var isShowPaying = false

    /**
     * Each tick redraws the digits. On finish, refresh(true) asks for the order again with force
     * set, so a status that has left 0 replaces the waiting-to-pay view.
     */
    private val countdownListener = object : OrderCountdownListener {
        override fun onChange(millis: Long) {
            setCountdown(millis)
        }

        override fun onFinish() {
            refresh(true)
        }
    }

    /**
     * initData must run first because it assigns orderId and the dialogs that the observers and
     * clicks use.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        initData()
        addObserve()
    }

    private fun addObserve() {
        // Each emission replaces the bean and restarts the countdown from calculateTime, which
        // gives 0 for any status other than 0.
        viewModel.orderDetail.observeNonNull(this) {
            orderDetailBean = it
            orderCountdown.start(countdownListener, calculateTime(orderDetailBean))

            binding.orderTvStationName.text = it.stationName
            binding.orderEtvPrice.setMiddleText(it.actualAmount)
            binding.orderTvOilInfo.text = getString(
                R.string.order_detail_oil_type_gun_mass,
                it.oilCode ?: "",
                it.oilGunName ?: "",
                it.bulk ?: ""
            )
            // The amount is a string parsed with toFloat, which throws NumberFormatException if
            // the text is not numeric. For example, "-1.50" shows as "优惠+¥" with "1.50" in grey,
            // and "2.00" shows as "优惠-¥2.00" in orange. Only the exact text "0" skips both
            // branches and leaves the view unchanged; "0.00" takes the orange branch.
            it.reduceAmount?.let { amt ->
                if (amt.toFloat() < 0) {
                    binding.orderTvDiscounts.setLeftText("优惠+¥")
                    binding.orderTvDiscounts.setLeftTextColor(Color.parseColor("#666666"))
                    binding.orderTvDiscounts.setMiddleText(amt.replace("-", ""))
                    binding.orderTvDiscounts.setMiddleTextColor(Color.parseColor("#666666"))
                } else if (amt != "0") {
                    binding.orderTvDiscounts.setLeftText("优惠-¥")
                    binding.orderTvDiscounts.setLeftTextColor(Color.parseColor("#FF681C"))
                    binding.orderTvDiscounts.setMiddleText(amt)                //优惠金额
                    binding.orderTvDiscounts.setMiddleTextColor(Color.parseColor("#FF681C"))
                }
            }
            binding.orderDetailTvMachineShowAmount.setMiddleText(it.originalAmount)           //原价
            binding.orderDetailEtvPayAmount.setMiddleText(it.actualAmount)             //实付金额
            binding.orderDetailEtvNum.setLeftText(it.orderId)                     //订单编号
            binding.orderDetailTvCreateTime.text = it.createDateTime                      //创建时间
            binding.orderDetailTvOilGun.text = getString(
                R.string.order_detail_oil_type_gun,
                it.oilCode ?: "",
                it.oilGunName ?: ""
            )
            binding.orderDetailTvOilNum.setMiddleText(it.bulk)
            //优惠金额
            it.reduceAmount?.let { amt ->
                if (amt.toFloat() < 0) {
                    binding.orderDetailTvDiscounts.setLeftText("+¥")
                    binding.orderDetailTvDiscounts.setLeftTextColor(Color.parseColor("#333333"))
                    binding.orderDetailTvDiscounts.setMiddleText(amt.replace("-", ""))
                    binding.orderDetailTvDiscounts.setMiddleTextColor(Color.parseColor("#333333"))
                } else if (amt != "0") {
                    binding.orderDetailTvDiscounts.setLeftText("-¥")
                    binding.orderDetailTvDiscounts.setLeftTextColor(Color.parseColor("#FF681C"))
                    binding.orderDetailTvDiscounts.setMiddleText(amt)
                    binding.orderDetailTvDiscounts.setMiddleTextColor(Color.parseColor("#FF681C"))
                }
            }
            //直降金额
            it.straightDownAmount?.let { amt ->
                if (amt.toFloat() < 0) {
                    binding.orderDetailTvStraightDownDiscounts.setLeftText("+¥")
                    binding.orderDetailTvStraightDownDiscounts.setLeftTextColor(Color.parseColor("#333333"))
                    binding.orderDetailTvStraightDownDiscounts.setMiddleText(amt.replace("-", ""))
                    binding.orderDetailTvStraightDownDiscounts.setMiddleTextColor(Color.parseColor("#333333"))
                } else if (amt != "0") {
                    binding.orderDetailTvStraightDownDiscounts.setLeftText("-¥")
                    binding.orderDetailTvStraightDownDiscounts.setLeftTextColor(Color.parseColor("#FF681C"))
                    binding.orderDetailTvStraightDownDiscounts.setMiddleText(amt)
                    binding.orderDetailTvStraightDownDiscounts.setMiddleTextColor(Color.parseColor("#FF681C"))
                }
            }
            //优惠券金额
            it.couponReducedPrice?.let { amt ->
                if (amt.toFloat() < 0) {
                    binding.orderDetailTvCoupons.setTextColor(Color.parseColor("#333333"))
                    binding.orderDetailTvCoupons.text = getString(
                        R.string.order_detail_coupons_amount_jia,
                        amt.replace("-", "")
                    )
                } else if (amt != "0") {
                    if (amt != "0.00") {
                        binding.orderDetailTvCoupons.setTextColor(Color.parseColor("#FF681C"))
                        binding.orderDetailTvCoupons.text = getString(R.string.order_detail_coupons_amount, amt)
                    } else {
                        binding.orderDetailTvCoupons.text = getString(R.string.order_detail_bar)
                        binding.orderDetailTvCoupons.setTextColor(Color.parseColor("#333333"))
                    }
                } else {
                    binding.orderDetailTvCoupons.text = getString(R.string.order_detail_bar)
                    binding.orderDetailTvCoupons.setTextColor(Color.parseColor("#333333"))
                }
            } ?: run {
                binding.orderDetailTvCoupons.text = getString(R.string.order_detail_bar)
                binding.orderDetailTvCoupons.setTextColor(Color.parseColor("#333333"))
            }
            //满减金额
            it.bankFullReductionAmount?.let { amt ->
                if (amt.toFloat() < 0) {
                    binding.orderDetailTvFullReduction.setTextColor(Color.parseColor("#333333"))
                    binding.orderDetailTvFullReduction.text =
                        getString(R.string.order_detail_full_reduction_amount_jia, amt.replace("-", ""))
                } else if (amt != "0") {
                    if (amt != "0.00") {
                        binding.orderDetailTvFullReduction.text =
                            getString(R.string.order_detail_full_reduction_amount, amt)
                        binding.orderDetailTvFullReduction.setTextColor(Color.parseColor("#FF681C"))
                    } else {
                        binding.orderDetailTvFullReduction.text = getString(R.string.order_detail_bar)
                        binding.orderDetailTvFullReduction.setTextColor(Color.parseColor("#333333"))
                    }
                } else {
                    binding.orderDetailTvFullReduction.text = getString(R.string.order_detail_bar)
                    binding.orderDetailTvFullReduction.setTextColor(Color.parseColor("#333333"))
                }
            } ?: run {
                binding.orderDetailTvFullReduction.text = getString(R.string.order_detail_bar)
                binding.orderDetailTvFullReduction.setTextColor(Color.parseColor("#333333"))
            }
            binding.orderDetailTvServiceFee.setMiddleText(it.serviceFeeAmount)       //服务费
            binding.orderDetailTvType.text = it.orderTypeName                        //订单类型
            binding.orderDetailTvPayMethod.text = it.payWay                             //支付方式
            // A missing serial number shows the same placeholder string as the empty discount
            // rows.
            binding.orderDetailTvPaySerialNo.text = it.payOrderNo ?: getString(R.string.order_detail_bar)
            binding.orderTvStatus.text = it.orderStatusName
            // Status 0 shows the countdown and hides refund and one-more; it does not touch tvPay,
            // tvCancelOrder or the bottom bar. Status 1 hides pay and cancel and shows one-more.
            // Status 2 uses the cancel icon and hides after-sales and one-more; status 3 uses the
            // close icon and shows one-more. In 1 and 3, the after-sales row appears only for a
            // non-null, non-zero afterSaleStatus. Any other status matches no branch, so every
            // view keeps its earlier state.
            when (it.orderStatus) {
                0 -> {
                    binding.orderGroupCountdown.visibility = View.VISIBLE
                    binding.orderEbApplyRefund.visibility = View.GONE
                    binding.orderIvStatus.setImageResource(R.drawable.order_wait_pay)
                    binding.tvOneMoreOrder.visibility = View.GONE

                    // Draws the digits right away instead of waiting for the first tick from the
                    // countdown just restarted.
                    setCountdown(orderCountdown.currentCountdown())

                }
                1 -> {
                    binding.orderGroupCountdown.visibility = View.GONE
                    binding.orderEbApplyRefund.visibility = if (it.applyRefund) View.VISIBLE else View.GONE
                    binding.orderIvStatus.setImageResource(R.drawable.order_completed)
                    if (it.afterSaleStatus != null && it.afterSaleStatus != 0) {
                        binding.orderClAfterSales.visibility = View.VISIBLE
                        binding.orderTvAfterSalesStatus.text = it.afterSaleStatusName
                    } else {
                        binding.orderClAfterSales.visibility = View.GONE
                    }
                    binding.tvPay.visibility = View.GONE
                    binding.tvCancelOrder.visibility = View.GONE
                    binding.tvOneMoreOrder.visibility = View.VISIBLE
                }
                2, 3 -> {
                    binding.tvOneMoreOrder.visibility = if (it.orderStatus == 2) View.GONE else View.VISIBLE
                    binding.orderGroupCountdown.visibility = View.GONE
                    binding.orderEbApplyRefund.visibility = if (it.applyRefund) View.VISIBLE else View.GONE
                    binding.orderIvStatus.setImageResource(if (it.orderStatus == 2) R.drawable.order_cancel else R.drawable.order_close)

                    if (it.orderStatus == 2) {
                        binding.orderClAfterSales.visibility = View.GONE
                    } else if (it.afterSaleStatus != null && it.afterSaleStatus != 0) {
                        binding.orderClAfterSales.visibility = View.VISIBLE
                        binding.orderTvAfterSalesStatus.text = it.afterSaleStatusName
                    } else {
                        binding.orderClAfterSales.visibility = View.GONE
                    }
                    binding.tvPay.visibility = View.GONE
                    binding.tvCancelOrder.visibility = View.GONE

                    binding.orderBottomBar.visibility = View.VISIBLE
                }
            }
        }

        // Uses plain observe, so any emission, null included, reloads the order. The refund result
        // below uses observeNonNull.
        viewModel.cancelOrder.observe(this) {
            refresh()
        }

        viewModel.applyRefund.observeNonNull(this) {
            refresh()
        }
    }

    /**
     * 倒计时计算
     */
    private fun calculateTime(orderDetailBean: OrderDetailBean): Long {
        if (orderDetailBean.orderStatus != 0)
            return 0L

        return if (orderDetailBean.now != null && orderDetailBean.closeTime != null) {
            TimeUtils.diff(orderDetailBean.now!!, orderDetailBean.closeTime!!)
        } else 0L
    }


    override fun layoutRes(): Int = R.layout.order_activity_detail

    override fun injectTarget(): View? = null

    private fun initData() {
        // Replaces the injected value. With no extra, String?.toString() gives the text "null"
        // instead of throwing.
        orderId = intent.getStringExtra("orderId").toString()
        refundDialog = EDialog.builder().setTitle("退款确认")
            .setContent("您确定要申请退款吗？确定后请联系油站加油员，处理退款！")
            .setConfirmButton("确认退款",object :DialogConfirmListener{
                override fun confirm() {
                    viewModel.applyRefund(orderId)
                }
            }, ContextCompat.getColor(this, R.color.ensd_second_text))
            .setCancelButton("取消",null, ContextCompat.getColor(this,
                R.color.ensd_main_yellow)
            )
            .build()

        // Built here with an empty confirm action. Nothing in this class shows it.
        timeoutRefreshRefundDialog = EDialog.builder().setTitle("通知")
            .setContent("30分钟内的的订单方可申请退款，其余情况需联系客服或与油站确认！")
            .setConfirmButton("知道了", object : DialogConfirmListener{
                override fun confirm() {

                }
            })
            .build()

        // Also only built here, and its confirm action is empty.
        orderCancelDialog = EDialog.builder().setTitle("取消订单")
            .setContent("您当前支付的订单油价与油站油品单价不一致，已为您取消订单")
            .setConfirmButton("知道了", object : DialogConfirmListener{
                override fun confirm() {
                }
            })
            .build()

        // Only events with customScenes 4 are handled. For payType 2, the mini-program JSON
        // supplies bizNo and payOrderNo before the query; if its data is null, a "支付取消" (payment
        // cancelled) toast is shown instead. For payType 4, the query reuses whatever bizNo and
        // payOrderNo are already held. Any other payType is ignored.
        LiveEventBus.get("pay_unite_notice_result", LivePayResult::class.java)
            .observe(this@OrderDetailActivity) {
                if (it.customScenes == 4) {
                    when (it.payType) {
                        2 -> {
                            val miniProgram = Gson().fromJson(it.miniProgramJson, MiniProgramDto::class.java)
                            if (miniProgram.data != null) {
                                bizNo = miniProgram.data!!.bizNo
                                payOrderNo = miniProgram.data!!.payOrderNo
                                paying()
                            } else {
                                ToastUtils.showToast("支付取消")
                            }
                        }

                        4 -> {
                            paying()
                        }
                    }
                }
            }

        // Every listener routes to onClick, which picks the action by view id.
        binding.orderDetailTvMore.setOnClickListener(this)
        binding.orderDetailIvMore.setOnClickListener(this)
        binding.orderClAfterSales.setOnClickListener(this)
        binding.orderEbContactCustomerService.setOnClickListener(this)
        binding.orderDetailEtvNum.setOnClickListener(this)
        binding.orderEbApplyRefund.setOnClickListener(this)
        binding.tvPay.setOnClickListener(this)
        binding.tvCancelOrder.setOnClickListener(this)
        binding.tvOneMoreOrder.setOnClickListener(this)


        // First load. The detail is drawn once addObserve attaches the orderDetail observer.
        refresh()
    }


    /**
     * 更多详情展开
     */
    private fun orderDetailOpenOrClose() {
        // The label text itself holds the expanded or collapsed state, so changing either literal
        // breaks the toggle. Any other text does nothing.
        if (binding.orderDetailTvMore.text == "查看更多") {
            binding.orderDetailGroupMore.visibility = View.VISIBLE
            binding.orderDetailGroupLess.visibility = View.GONE
            binding.orderDetailTvMore.text = "收起"
            binding.orderDetailIvMore.setImageResource(R.drawable.order_arrow_up)
        } else if (binding.orderDetailTvMore.text == "收起") {
            binding.orderDetailGroupMore.visibility = View.GONE
            binding.orderDetailGroupLess.visibility = View.VISIBLE
            binding.orderDetailTvMore.text = "查看更多"
            binding.orderDetailIvMore.setImageResource(R.drawable.order_arrow_down)
        }
    }

    /**
     * 支付
     */
    private fun pay() {
        // onClick disabled the pay button before calling this. With no merchantProductId it is
        // re-enabled and nothing is sent; otherwise it stays disabled until the continue-pay
        // callback.
        var merchantProductId = orderDetailBean.merchantProductId ?: run {
            binding.tvPay.isEnabled = true
            return
        }

        // Values are sent as-is. callbackId is this activity's class name.
        val map = mutableMapOf<String, Any>().apply {
            put("payScenes", 4)
            put("payEntrance", 2)
            put("merchantProductId", merchantProductId)
            put("orderId",orderId)
            put("orderId", orderId)
            put("callbackId", OrderDetailActivity::class.java.name)
        }
        val params = ComponentResultJsonUtil.toResultJson(jsonBean = map)
        // The callback's JSON becomes a PayResultDto. Its bizNo and payOrderNo are kept for later
        // paying() queries, then the button is re-enabled and the order reloaded.
        PayServiceUtil.doContinuePay(this@OrderDetailActivity, params,
            object : ComponentCallbackHandling<String> {
                override fun callback(value: String) {
                    //继续支付反馈
                    val result = ComponentResultJson(value)
                    val payResult = Gson().fromJson(result.json, PayResultDto::class.java)
                    bizNo = payResult.bizNo
                    payOrderNo = payResult.payOrderNo
                    binding.tvPay.isEnabled = true
                    refresh()
                }
            })

    }

    /**
     * 查询支付结果
     */
    private fun paying() {
        // Allows only one result query at a time. The flag is cleared when the result arrives,
        // whatever its code.
        if (isShowPaying) {
            return
        }
        isShowPaying = true
        // Uses payScenes 3, where pay() uses 4. The stored "handoff_zfb_mini_program" value is
        // sent as payH5ToMiniCode, or an empty string if it is absent.
        val map = mutableMapOf<String, Any>().apply {
            put("payEntrance", 2)
            put("payScenes", 3)
            put("bizNo", bizNo ?: "")
            put("payOrderNo", payOrderNo ?: "")
            put(
                "payH5ToMiniCode",
                StoreUtils.getInstance().getString("handoff_zfb_mini_program", "") ?: ""
            )
        }
        val params = ComponentResultJsonUtil.toResultJson(jsonBean = map)
        PayServiceUtil.checkingPaying(
            this@OrderDetailActivity,
            params,
            object : ComponentCallbackHandling<String> {
                override fun callback(value: String) {
                    val result = ComponentResultJson(value)
                    val code = result.code
                    isShowPaying = false
                    // Only code 205 re-enables the pay button. Other codes only clear the guard
                    // flag.
                    if (code == 205) {
                        binding.tvPay.isEnabled = true
                    }
                }
            })
    }

    /**
     * Retry reloads the order after the base class handles the click.
     */
    override fun goRetryClick() {
        super.goRetryClick()
        refresh()
    }

    private fun refresh(force: Boolean = false) {
        viewModel.obtainOrderDetail(orderId, force)
    }

    /**
     * Takes characters 0–1 and 3–4 of the "mm:ss" text and skips the colon at index 2. For
     * example, "04:37" fills 0, 4, 3 and 7. The formatted text must be at least five characters
     * long.
     */
    private fun setCountdown(time: Long) {
        val strArray = TimeUtils.stampToDate(time, "mm:ss")
        binding.orderTvMinuteTens.text = strArray[0].toString()
        binding.orderTvMinuteUnits.text = strArray[1].toString()
        binding.orderTvSecondTens.text = strArray[3].toString()
        binding.orderTvSecondUnits.text = strArray[4].toString()
    }

    /**
     * A restored connection reloads the order.
     */
    override fun netWorkSuccess() {
        super.netWorkSuccess()
        refresh()
    }


    /**
     * The zfb flag is not cleared here, so while it stays non-empty every resume queries again. If
     * both the abc and yee flags are set, both call paying(), but the isShowPaying guard drops the
     * second call until the first result arrives. Exceptions from the flag checks are printed and
     * swallowed.
     */
    override fun onResume() {
        super.onResume()
        // 从外部支付返回时，按跳转标记查询支付结果
        val zfb = (StoreUtils.getInstance().getString("handoff_zfb_mini_program", "") ?: "")
            .isNotEmpty()
        if (zfb) {
            paying()
            return
        } else {
            try {
                val abc = (StoreUtils.getInstance().getString("handoff_abc_bank", "") ?: "").isNotEmpty()
                // The bank flag is cleared only when PaymentUtils.isInstallApp passes, so a failed check
                // retries on the next resume.
                if (abc && PaymentUtils.isInstallApp(this@OrderDetailActivity)) {
                    StoreUtils.getInstance().put("handoff_abc_bank", "")
                    paying()
                }
                // This flag is cleared as soon as it is seen, so it triggers one query per time it
                // is set.
                val yee = (StoreUtils.getInstance().getString("handoff_yee_bank", "") ?: "").isNotEmpty()
                if (yee) {
                    StoreUtils.getInstance().put("handoff_yee_bank", "")
                    paying()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }


    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder().setBack(true)
            .setTitle(
                "订单",
                R.color.ensd_main_text,
                isLight = true
            )
            .setBgColor(R.color.app_content_bg)
            .build()
    }

    /**
     * A failed request switches to the retry state, whose click leads to goRetryClick and a
     * reload.
     */
    override fun netWorkFailure() {
        super.netWorkFailure()
        showStateRetry()
    }

    /**
     * The pay branch stores MiniProgramCustomScenes 4 and disables the button before pay() to
     * block repeat taps. Copy runs only when the order has an orderId. The one-more branch passes
     * stationId through toString, so a null stationId becomes "null".
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            //订单展开/收起
            R.id.order_detail_tv_more, R.id.order_detail_iv_more -> {
                orderDetailOpenOrClose()
            }

            R.id.order_cl_after_sales -> {
                //售后信息（退款流程）
                OrderRefundDetailActivity.startActivity(this, orderId)
            }

            R.id.order_eb_contact_customer_service -> {
                CallUtils.callPhone(this, "400-000-0000")
            }

            R.id.order_detail_etv_num -> {
                //复制订单编号
                orderDetailBean.orderId?.let {
                    CopyUtils.copyStr(this@OrderDetailActivity, it, true)
                }
            }

            R.id.order_eb_apply_refund -> {
                //申请退款
                refundDialog.show(this)

            }

            R.id.tv_pay -> {
                //支付
                StoreUtils.getInstance().put("MiniProgramCustomScenes",  4)
                binding.tvPay.isEnabled = false
                pay()
            }

            R.id.tv_cancel_order -> {
                //取消订单
                viewModel.cancelOrder(orderId)
            }

            R.id.tv_one_more_order -> {
                //再来一单
                StationServiceUtil.navigateStationDetailPage(
                    this,
                    orderDetailBean.stationId.toString()
                )
            }
        }
    }

    /**
     * Stops the countdown so its ticks and finish-refresh no longer run after the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        orderCountdown.cancel()
    }

    /**
     * Later reads of the intent see the new one. Nothing is reloaded here.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)

    }

    /**
     * Any non-empty "pay_result" extra starts a result query; its value is not inspected. The
     * request and result codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null)
            data.extras?.let {
                val payResult = it.getString("pay_result")
                if (!payResult.isNullOrEmpty()) {
                    paying()
                }
            }
    }

    /**
     * Shows the retry state for either value of show.
     */
    override fun showNetworkView(show: Boolean) {
        super.showNetworkView(show)
        showStateRetry()
    }

    override fun createViewModel(): OrderViewModel = OrderViewModel()
}
