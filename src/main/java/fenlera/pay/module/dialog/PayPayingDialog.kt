/*
 * A non-cancelable routed dialog that polls a payment's status after the user returns from paying,
 * then drives the follow-up flow. initialize registers LiveData observers on PayViewModel and
 * starts a short countdown whose last tick queries status by bizNo, payOrderNo and
 * payH5ToMiniCode. For a paid result, payEntrance 2 shows the station success panel with order
 * details and ads; any other entrance polls membership state through isEPlusUser. An unpaid result
 * shows a retry prompt, and the labels of its buttons also select what each click does. Outcomes
 * go back through actionCallback as result JSON, through LiveEventBus posts on
 * "station_pay_close_ui", and by navigating to the order detail page.
 */
package fenlera.pay.module.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.Gson
import fenlera.advertise.export.model.Advertise
import fenlera.advertise.export.model.AdvertiseDto
import fenlera.advertise.export.router.AdvertiseServiceUtil
import fenlera.common.module.base.BaseAppBVMDialogFragment
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.utils.AppManager
import fenlera.common.module.utils.CallUtils
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.common.module.utils.countdown.CountdownUtils
import fenlera.common.module.utils.countdown.Ticker
import fenlera.order.export.router.OrderServiceUtil
import fenlera.pay.export.router.PayServiceUtil
import fenlera.pay.export.router.model.PayEplusRecommendDto
import fenlera.pay.module.R
import fenlera.pay.module.databinding.PayPayingDialogBinding
import fenlera.pay.module.http.PayViewModel
import fenlera.pay.module.model.PayOrderModel
import fenlera.pay.module.model.PayStatusDto
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJson
import fenlera.uikit.module.component.ComponentResultJsonUtil
import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/pay/ui/paying")
class PayPayingDialog : BaseAppBVMDialogFragment<PayPayingDialogBinding, PayViewModel>() {
    /**
     * Only the value 2 is checked. It routes a paid result to stationSuccess and enables
     * navigation in isOrderDetail; -1 means the argument was not passed.
     */
    @Autowired(name = "payEntrance")
    @JvmField
    var payEntrance = -1

    /**
     * Read only by orderError and isOrderDetail, where 1, 2 and 3 decide how many activities are
     * closed.
     */
    @Autowired(name = "payScenes")
    @JvmField
    var payScenes = -1

    @Autowired(name = "payOrderNo")
    @JvmField
    var payOrderNo: String? = ""

    /**
     * Overwritten by every status response's orderNo, so later lookups and result maps use the
     * server's order number.
     */
    @Autowired(name = "bizNo")
    @JvmField
    var bizNo: String? = ""

    @Autowired(name = "payH5ToMiniCode")
    @JvmField
    var payH5ToMiniCode: String? = null

    /**
     * Number of status responses handled. wunaoHandle switches to its "no result" variant once
     * this is above zero.
     */
    private var requestCount = 0
    /**
     * Set when the last membership check was not status 1. ePlusError shows its tip only when this
     * is true, so if no response arrives, no tip appears.
     */
    private var requestPayEPlusStatus = false
    /**
     * Set when the last order lookup in delay5Order was not complete. orderError shows its tip
     * only when this is true.
     */
    var requestPayOrderStatus = false
    /**
     * Filled by the order lookup in stationSuccess and stays null if that lookup fails. In that
     * case the finish button only reports the result.
     */
    var payOrderModel: PayOrderModel? = null

    override fun getLayoutId(): Int = R.layout.pay_paying_dialog

    override fun injectTarget(): View? = null

    override fun createViewModel(): PayViewModel = PayViewModel()

    /**
     * Observers are registered before the first query, so its response is always observed.
     * isCancelable false stops a back press or an outside tap from dismissing the dialog while
     * payment is pending.
     */
    override fun initialize(bundle: Bundle?) {
        isCancelable = false
        addObserve()
        queryPayStatus()
        payStatusOnclick()
    }

    private fun addObserve() {
        // The stored "handoff_zfb_mini_program" value is cleared on every emission, before the
        // null check.
        viewModel.queryPayStatus.observe(this) { rsp ->
            StoreUtils.getInstance().put("handoff_zfb_mini_program", "")
            rsp?.apply {
                binding.payRlInquire.visibility = View.GONE
                bizNo = orderNo
                // Example: payStatus "2" with payEntrance 2 goes to stationSuccess, and with
                // payEntrance 1 it goes to ePlusSuccess. "1" and every other value show the unpaid
                // prompt.
                when (payStatus) {
                    "1" -> {
                        wunaoHandle()
                    }
                    "2" -> {
                        if (payEntrance == 2) {
                            stationSuccess()
                        } else {
                            ePlusSuccess()
                        }
                    }
                    else -> {
                        wunaoHandle()
                    }
                }
                // Incremented after the branch, so the first unpaid response shows the plain
                // question and later ones show the "no result" variant with the support link.
                requestCount++
            }
        }
        viewModel.ePlusStatus.observeNonNull(this) { rsp ->
            rsp?.apply {
                // Status 1 ends the membership poll early: it cancels the "delay5ePlus" countdown,
                // clears the pending flag, posts the close event for listeners and dismisses. Any
                // other status leaves the flag set for ePlusError.
                if (status == 1) {
                    CountdownUtils.getInstance().cancel("delay5ePlus")
                    requestPayEPlusStatus = false
                    ToastUtils.showToast("开通会员成功")
                    LiveEventBus.get<Any>("station_pay_close_ui")
                        .post("station_pay_eplus_close_ui")
                    dismiss()
                } else {
                    requestPayEPlusStatus = true
                }
            }

        }
    }

    private fun queryPayStatus() {
        binding.payRlInquire.visibility = View.VISIBLE
        binding.payRlStatus.visibility = View.GONE
        // The ticker keyed "paying" acts only on its finishing tick, so one query is sent per call
        // after the countdown ends. The prompt buttons call this again to retry.
        CountdownUtils.getInstance().start(
            "paying",
            1000L,
            2000L,
            object : Ticker.OnTickListener {
                override fun onTick(tick: Int, elapsed: Long, finished: Boolean) {
                    if (finished) {
                        request()
                    }
                }
            })
    }

    fun request() {
        binding.payRlStatus.visibility = View.GONE
        // A null bizNo or payOrderNo is sent as an empty string, while payH5ToMiniCode is passed
        // on as is and may be null.
        viewModel.queryPayStatus(bizNo ?: "", payOrderNo ?: "", payH5ToMiniCode)
    }

    private fun stationSuccess() {
        binding.payRlStatus.visibility = View.GONE
        binding.paySuss.visibility = View.VISIBLE
        // The order lookup and the ad request run only when bizNo is set.
        bizNo?.apply {
            OrderServiceUtil.obtainOrderDetail(
                requireActivity(),
                bizNo!!,
                object : ComponentCallbackHandling<String> {
                    override fun callback(t: String) {
                        val result = ComponentResultJson(t)
                        // On code 200, the station name, oil code and gun name fill
                        // pay_station_describe, and actualAmount fills pay_suss_amount. Any other
                        // code hides both lines.
                        if (result.code == 200) {
                            payOrderModel =
                                Gson().fromJson(result.json, PayOrderModel::class.java)
                            payOrderModel?.apply {
                                val stationDescribe = requireActivity().getString(
                                    R.string.pay_station_describe,
                                    stationName,
                                    oilCode,
                                    oilGunName
                                )
                                binding.paySussTvStationDescribe.text = stationDescribe
                                val moneyDescribe = requireActivity().getString(
                                    R.string.pay_suss_amount, actualAmount
                                )
                                binding.paySussTvAmount.text = moneyDescribe
                            }
                        } else {
                            binding.llPaySussTvAmount.visibility = View.GONE
                            binding.paySussTvStationDescribe.visibility = View.GONE
                        }
                    }
                })
            initPayPopup()
        }

        // Reports code 200 with whichever of bizNo and payOrderNo are non-null. If payOrderModel
        // never loaded, nothing follows the callback and the dialog stays open.
        binding.paySussBtnFinish.setOnClickListener {
            val map = mutableMapOf<String, String>()
            bizNo?.apply {
                map.put("bizNo", this)
            }
            payOrderNo?.apply {
                map.put("payOrderNo", this)
            }
            val msg =
                ComponentResultJsonUtil.toResultJson(200, 0, "支付成功", map)
            actionCallback?.invoke(msg)
            payOrderModel?.apply {
                // Order status 1 is a completed (paid) order, the status delay5Order waits for.
                if (orderStatus == "1") {
                    dismiss()
                    isOrderDetail()
                } else {
                    //支付成功，订单状态未更新
                    delay5Order()
                }
            }
        }
    }


    private fun ePlusSuccess() {
        // Hides the whole content, so only the loading view shows while polling.
        binding.payLlRoot.visibility = View.GONE
        showLoadingView(true)
        // Queries membership on every tick of "delay5ePlus", including the last. The ePlusStatus
        // observer dismisses on success; if the countdown finishes first, ePlusError decides
        // whether to show the tip.
        CountdownUtils.getInstance().start(
            "delay5ePlus",
            1000L,
            6000L,
            object : Ticker.OnTickListener {
                override fun onTick(tick: Int, elapsed: Long, finished: Boolean) {
                    viewModel.isEPlusUser()
                    if (finished) {
                        showLoadingView(false)
                        ePlusError()
                    }
                }
            })
    }


    private fun delay5Order() {
        showLoadingView(true);
        CountdownUtils.getInstance().start(
            "delay5Order",
            1000L,
            6000L,
            object : Ticker.OnTickListener {
                override fun onTick(tick: Int, elapsed: Long, finished: Boolean) {
                    // Each tick fetches the order again. Code 200 with orderStatus "1" cancels the
                    // countdown and moves on to order detail; anything else marks the order as
                    // still pending.
                    bizNo?.apply {
                        OrderServiceUtil.obtainOrderDetail(
                            requireActivity(),
                            bizNo!!,
                            object : ComponentCallbackHandling<String> {
                                override fun callback(t: String) {
                                    val result = ComponentResultJson(t)
                                    val payOrderModel = Gson().fromJson(
                                        result.json,
                                        PayOrderModel::class.java
                                    )
                                    if (result.code == 200 && payOrderModel.orderStatus == "1") {
                                        CountdownUtils.getInstance()
                                            .cancel("delay5Order")
                                        dismiss()
                                        requestPayOrderStatus = false
                                        isOrderDetail()
                                    } else {
                                        requestPayOrderStatus = true
                                    }
                                }
                            })
                    }
                    // On the last tick, orderError reads the flag as set by whichever lookup
                    // answered most recently.
                    if (finished) {
                        showLoadingView(false)
                        orderError()
                    }
                }
            })
    }

    //E+支付失败提示再次联系
    private fun ePlusError() {
        // In the tip dialog, action 1 dismisses this dialog; other actions leave it open.
        if (requestPayEPlusStatus) {
            val fragment = PayServiceUtil.navigateTipPage()
            fragment.setGravity(Gravity.CENTER)
            fragment.addListener {
                if (ComponentResultJson(it).action == 1) {
                    dismiss()
                }
            }
            fragment.show(requireActivity(), "tip_dialog")
        }
    }

    //油站订单失败提示再次联系
    private fun orderError() {
        // In the tip dialog, action 1 dismisses this dialog. Scene 2 also finishes the current
        // activity, and scenes 1 and 2 post "station_pay_order_error" on the close channel.
        if (requestPayOrderStatus) {
            val fragment = PayServiceUtil.navigateTipPage()
            fragment.setGravity(Gravity.CENTER)
            fragment.addListener {
                if (ComponentResultJson(it).action == 1) {
                    dismiss()
                    if (payScenes == 2) {
                        AppManager.getInstance().finishActivity(AppManager.getInstance().currentActivity())
                    }
                    if (payScenes == 1 || payScenes == 2) {
                        LiveEventBus.get<Any>("station_pay_close_ui")
                            .post("station_pay_order_error")
                    }
                }
            }
            fragment.show(requireActivity(), "tip_dialog")
        }
    }


    private fun wunaoHandle() {
        // Every call first resets the first-prompt labels, then swaps them when requestCount shows
        // an earlier response. payStatusOnclick matches these exact strings, so any text changed
        // here must also change in its handler.
        binding.paySuss.visibility = View.GONE
        binding.payRlStatus.visibility = View.VISIBLE
        binding.payLlTips.visibility = View.GONE
        binding.payLlStatusText.text = "是否完成支付"
        binding.payLlStatusPayCancel.text = "未支付"
        binding.payLlStatusPaidRefresh.text = "已支付"
        if (requestCount > 0) {
            binding.payLlTips.visibility = View.VISIBLE
            binding.payLlStatusText.text = "没有查询到结果"
            binding.payLlStatusPayCancel.text = "取消"
            binding.payLlStatusPaidRefresh.text = "刷新"
            // The support link is wired only in the repeat case.
            binding.payTvKefu.setOnClickListener { CallUtils.callPhone(requireContext(), "400-0000-000") }
        }
    }

    private fun payStatusOnclick() {
        binding.payLlStatusPayCancel.setOnClickListener {
            // The click behaviour depends on the current label. "未支付" queries again, and "取消"
            // reports code 205 with whichever order numbers are set, runs isOrderDetail and
            // dismisses.
            val label = binding.payLlStatusPayCancel.text.toString()
            if (label == "未支付") {
                queryPayStatus()
            } else if (label == "取消") {
                val map = mutableMapOf<String, String>()
                if (bizNo != null) {
                    map.put("bizNo", bizNo!!)
                }
                payOrderNo?.apply {
                    map.put("payOrderNo", this)
                }
                val msg =
                    ComponentResultJsonUtil.toResultJson(205, 0, "支付失败", map)
                actionCallback?.invoke(msg)
                isOrderDetail()
                dismiss()
            }
        }
        binding.payLlStatusPaidRefresh.setOnClickListener {
            // Both possible labels of this button start a fresh status query.
            val label = binding.payLlStatusPaidRefresh.text.toString()
            if (label == "已支付") {
                queryPayStatus()
            } else if (label == "刷新") {
                queryPayStatus()
            }
        }
    }

    /**
     * 油站支付入口时进入订单详情页，支付场景 1、2 还会关闭所有界面
     */
    fun isOrderDetail() {
        // Any other payEntrance, and any payScenes value other than 1, 2 or 3 (including the
        // default -1), does nothing.
        if (payEntrance == 2) {
            when (payScenes) {
                1, 2 -> {
                    goOrderDetail()
                    AppManager.getInstance().finishAllActivity()
                }
                3 -> {
                    goOrderDetail()
                }
            }
        }
    }

    private fun goOrderDetail() {
        // No navigation happens when bizNo is null.
        bizNo?.apply {
            OrderServiceUtil.navigateOrderDetailPage(bizNo!!)
        }
    }


    override fun navigate(page: Any) {
        TODO("Not yet implemented")
    }

    override fun backPress(o: Any?) {
        TODO("Not yet implemented")
    }

    override fun finishPage(o: Any?) {
        TODO("Not yet implemented")
    }

    override fun onResume() {
        super.onResume()
        // Asks the advertise service to refresh the pay UI each time the dialog resumes.
        AdvertiseServiceUtil.refreshPayUi()
    }

    private fun initPayPopup() {
        // Ads are requested only while the dialog is showing. Ids 23 and 26 go in one request, and
        // the response carries an inline list and a popup list.
        if (isShowing()) {
            val adList = mutableListOf<Int>()
            adList.add(23)
            adList.add(26)
            AdvertiseServiceUtil.requestAds(adList, object : ComponentCallbackHandling<AdvertiseDto?> {
                override fun callback(t: AdvertiseDto?) {
                    t?.apply {
                        // A non-empty inline list reveals the container and embeds the ad
                        // fragment. A non-empty popup list opens a centered dialog tagged
                        // "ad_pay".
                        if (payadv != null && payadv!!.size > 0) {
                            binding.payFlAd.visibility = View.VISIBLE
                            initPayAdv(payadv!!)
                        }
                        if (paypopupadv != null && paypopupadv!!.size > 0) {
                            val dialog = AdvertiseServiceUtil.navigatePayAdvPopUpPage(paypopupadv!!)
                            dialog.setGravity(Gravity.CENTER)
                            dialog.show(requireActivity(), "ad_pay")
                        }
                    }
                }
            })
        }
    }

    private fun initPayAdv(adList: ArrayList<Advertise>) {
        // The child fragment manager keeps the ad fragment inside this dialog and ties its
        // lifecycle to it. Each call adds another fragment tagged "pay_ad" to pay_fl_ad.
        val fragmentManager = childFragmentManager
        val transaction: FragmentTransaction = fragmentManager.beginTransaction()
        val fragment = AdvertiseServiceUtil.navigatePayAdvertisePage(adList)
        transaction.add(R.id.pay_fl_ad, fragment, "pay_ad")
        transaction.commit()
    }
}
