/*
 * Runs a fuel-order discount trial and shows its breakdown as rows in a RecyclerView. initialize
 * asks CouponViewModel for a trial when the route arguments are complete, then registers observers
 * and wires the list. Each trial result rebuilds the shared calculates list, refreshes the adapter
 * and posts a summary on the "station_coupon_trail_success" bus channel. A "station_coupon_trail"
 * event overwrites the station, oil, price and coupon fields and reruns the trial. Tapping the
 * coupon row fetches usable and unusable coupon counts and then opens the coupon dialog with those
 * counts.
 */
package fenlera.coupon.module.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.utils.GsonUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.coupon.export.router.CouponServiceUtil
import fenlera.coupon.module.R
import fenlera.coupon.module.adapter.CouponCalculeDiscountAdapter
import fenlera.coupon.module.databinding.CouponTrialFragmentBinding
import fenlera.coupon.module.http.coupon.CouponViewModel
import fenlera.coupon.module.model.CouponCalculateDiscountDto
import fenlera.coupon.module.model.CouponOilPriceTrialDto
import fenlera.coupon.module.model.LiveCouponModel
import fenlera.coupon.module.model.LiveCouponTrialModel
import com.jeremyliao.liveeventbus.LiveEventBus
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.getDpToPx
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter
import fenlera.uikit.module.recyclerview.SpaceItemDecoration

/**
 *@Description: 加油订单-优惠信息试算页面
 */
@Route(path = "/coupon/ui/trial")
class CouponTrialFragment :
    BaseAppBVMFragment<CouponTrialFragmentBinding, CouponViewModel>() {

    @Autowired
    @JvmField
    var couponsJson: String? = null

    /**
     * Compared only with "1", "2" and "3": "1" shows the total-discount header and makes the
     * coupon and service-fee rows clickable, "2" or "3" adds the payment-activity row and allows
     * the "coupon not used" text, and "2" makes the trial auto-choose mode 2. In the shown code
     * only route injection sets it; bus events do not.
     */
    @Autowired
    @JvmField
    var crossing: String? = null

    /**
     * Sent as stationId to the trial and to both coupon requests, and replaced by each
     * "station_coupon_trail" event.
     */
    @Autowired
    @JvmField
    var stationId: String? = null

    /**
     * Kept as a string and sent under the key "trialPrice" in the coupon-count and coupon-dialog
     * maps.
     */
    @Autowired(name = "oilPrice")
    @JvmField
    var oilPrice: String? = null


    /**
     * Replaced with the coupon id of every trial result, so later dialogs and trials carry the
     * coupon the trial picked. The value "0" together with crossing "2" or "3" selects the
     * "未使用优惠券" text.
     */
    @JvmField
    @Autowired(name = "couponsId")
    var couponsId: String? = null

    /**
     * Defaults to 1, and the initial trial runs only when it is above 0. It is sent under the key
     * "oilId" in the coupon maps.
     */
    @Autowired(name = "oilTypeId")
    @JvmField
    var oilTypeId: Int = 1

    /**
     * Passed only by the event-driven trial, because the call in initialize does not pass it.
     */
    @Autowired(name = "activityType")
    @JvmField
    var activityType: String? = null

    /**
     * Assigned only by bus events (2 when the event's crossing is "2", else 1). initialize
     * computes its own value inline and leaves this field untouched.
     */
    private var autoChooseCoupons: Int = 1

    /**不可用优惠券总数*/
    private var unavailableCouponNum: String = "0"

    /**可用优惠券总数*/
    private var availableCouponNum: String = "0"

    /**
     * Reused for every result: it is cleared and rebuilt in initBestDiscount before being handed
     * to the adapter.
     */
    private var calculates = arrayListOf<CouponCalculateDiscountDto>()

    /**
     * Created on first access in bestDiscount and detached in onDestroy.
     */
    private val couponCalculiDiscountAdapter by lazy {
        CouponCalculeDiscountAdapter()
    } //最优试算adapter

    /**
     * 添加观察者
     */
    private fun addObserve() {
        // Code 200 only renders the breakdown. Code 2000 renders it and also shows a centered
        // dialog built from the message. Any other code skips rendering and toasts the message
        // when it is not null.
        viewModel.couponOilPriceTrialDto.observeNonNull(this) {
            it?.let { it ->
                when (it.code) {
                    200 -> {
                        initBestDiscount(it)
                    }
                    2000 -> {
                        initBestDiscount(it)
                        val dialog =
                            CouponServiceUtil.navigateShiSuanPage(it.message)?.also { dialog ->
                                dialog.gravity = Gravity.CENTER
                            }
                        // If navigateShiSuanPage returns null, the breakdown is still rendered but
                        // no dialog appears.
                        dialog?.show(requireActivity(), "calculation_dialog")
                    }
                    else -> it.message?.let { msg -> ToastUtils.showToast(msg) }
                }

            }
        }

        LiveEventBus.get("station_coupon_trail", String::class.java)
            .observe(this) {
                // The event payload is a JSON string parsed with Gson. Its fields overwrite this
                // fragment's state, so later coupon dialogs use the new station and price.
                val liveCouponTrialModel = Gson().fromJson(it, LiveCouponTrialModel::class.java)
                this.stationId = liveCouponTrialModel.stationId.toString()
                this.oilTypeId = liveCouponTrialModel.oilTypeId
                this.oilPrice = liveCouponTrialModel.oilPrice.toString()
                this.couponsId = liveCouponTrialModel.couponsId.toString()
                this.activityType = liveCouponTrialModel.activityType
                // The event's crossing only sets the auto-choose mode here; the crossing field
                // that drives the layout keeps its routed value.
                autoChooseCoupons =
                    if (liveCouponTrialModel.crossing == "2") 2 else 1
                viewModel.oilPriceTrial(
                    stationId,
                    oilTypeId,
                    oilPrice,
                    couponsId,
                    liveCouponTrialModel.merchantProductId,
                    liveCouponTrialModel.payModeId,
                    autoChooseCoupons,
                    activityType
                )
            }
        // The Boolean payload is ignored, and every refresh event refetches coupon counts and
        // reopens the coupon dialog.
        LiveEventBus.get("coupon_refresh", Boolean::class.java).observe(this) {
            flushedCoupon()
        }
    }


    /**
     * 最优惠明细
     */
    private fun bestDiscount() {
        binding.recyclerView.adapter = couponCalculiDiscountAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // Called once from initialize, because each call to addItemDecoration adds another
        // decoration on top of the existing ones.
        binding.recyclerView.addItemDecoration(SpaceItemDecoration(0, 10, 35))
        binding.recyclerView.setHasFixedSize(true)
        /**最优优惠试算点击事件 */
        couponCalculiDiscountAdapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<CouponCalculateDiscountDto> {
            override fun onItemClick(
                holder: Any,
                item: CouponCalculateDiscountDto,
                position: Int
            ) {
                // The disType codes are assigned in initBestDiscount: "2" is the coupon row and
                // "4" is the service-fee row. Taps on rows "0", "1" and "3", and every tap when
                // crossing is not "1", do nothing.
                val type = item.disType
                if (crossing == "1" && type == "2") {  //优惠券
                    flushedCoupon()
                } else if (crossing == "1" && type == "4") {  //服务费
                    serviceExpense()
                }
            }
        })
    }

    /**
     * 获取优惠券数量并显示优惠券弹窗
     */
    private fun flushedCoupon() {
        // Values may be null and are serialized as they stand by GsonUtils.
        val map = mutableMapOf(
            "stationId" to stationId,
            "oilId" to oilTypeId,
            "trialPrice" to oilPrice
        )
        CouponServiceUtil.obtainStationCouponNum(
            this,
            GsonUtils.toJson(map),
            object : ComponentCallbackHandling<String> {
                override fun callback(result: String) {
                    // The fastjson result is read null-safely, so a missing key keeps the previous
                    // count, which starts as "0". showCouponDialog runs even when parsing yields
                    // nothing.
                    val parseObject = JSON.parseObject(result)
                    parseObject?.get("unUsableCouponTotal")?.let {
                        unavailableCouponNum
                            .apply {
                                unavailableCouponNum = it.toString()
                            }
                    }
                    parseObject?.get("usableCouponTotal")?.let {
                        availableCouponNum
                            .apply {
                                availableCouponNum = it.toString()
                            }
                    }
                    showCouponDialog()
                }
            })
    }


    /**
     * 最优惠折扣
     */
    private fun initBestDiscount(dto: CouponOilPriceTrialDto) {
        // Clearing first keeps rows from earlier results from piling up.
        calculates.clear()
        couponsId = dto.couponsId.toString()
        //是否有优惠明细信息
        val isDis = crossing == "1"
        if (isDis) {
            binding.couponRlTotalDiscount.isVisible = true
            dto.totalReducedPrice?.let {
                /**
                 * fonts/MiSans-Medium.ttf    //MiSans 中粗体
                 */
                if ("0" == it || it.toFloat() < 0) {
                    val totalReducedPrice2 = it.replace("-", "")
                    binding.footerText.text = context?.getString(
                        R.string.coupon_total_reduced_price2,
                        totalReducedPrice2
                    )
                    binding.footerText.setTextColor(Color.parseColor("#333333"))
                    binding.footerText.typeface =
                        Typeface.createFromAsset(context?.assets, "fonts/MiSans-Medium.ttf")
                } else {
                    binding.footerText.text = context?.getString(
                        R.string.coupon_total_reduced_price,
                        it
                    )
                    binding.footerText.setTextColor(Color.parseColor("#FF681C"))
                    binding.footerText.typeface =
                        Typeface.createFromAsset(context?.assets, "fonts/MiSans-Medium.ttf")
                }
            }
            // This header row exists only when crossing is "1". It has no amount, and its disType
            // "0" is ignored by the click handler.
            calculates.add(
                CouponCalculateDiscountDto(
                    14f,
                    R.drawable.coupon_detail_praise,
                    text = "优惠明细",
                    discount = "",
                    disType = "0"
                )
            )
        } else {
            binding.couponRlTotalDiscount.isVisible = false
        }

        /**直降优惠*/
        val straightDownReducedPrice = dto.straightDownReducedPrice ?: ""
        // This row is always added, with an empty amount when the result has none.
        calculates.add(
            CouponCalculateDiscountDto(
                12f,
                R.drawable.coupon_drop,
                text = "直降优惠",
                discount = straightDownReducedPrice,
                disType = "1"
            )
        )

        /**优惠券*/
        if (dto.activityType == 4) {
            // For activityType 4 the coupon row always uses the plus icon and shows the coupon
            // price, even when the price is empty.
            val couponsPrice = dto.couponsPrice ?: ""
            calculates.add(
                CouponCalculateDiscountDto(
                    12f,
                    R.drawable.coupon_coupon,
                    R.drawable.coupon_plus,
                    "优惠券",
                    discount = couponsPrice,
                    disType = "2",
                    iconRightBool = isDis
                )
            )
        } else {
            val jumpRes = dto.couponsPrice
            if (!jumpRes.isNullOrEmpty()) {
                val couponsPrice = dto.couponsPrice ?: ""
                // couponType 1, 2 and 3 map to their own icons, and any other type passes -1.
                val couponType = dto.couponType
                // 按优惠券类型选择图标
                val iconRes = when (couponType) {
                    1 -> {
                        R.drawable.coupon_icon_1
                    }
                    2 -> {
                        R.drawable.coupon_icon_2
                    }
                    3 -> {
                        R.drawable.coupon_icon_3
                    }
                    else -> -1
                }
                calculates.add(
                    CouponCalculateDiscountDto(
                        12f,
                        R.drawable.coupon_coupon,
                        iconRes,
                        "优惠券",
                        discount = couponsPrice,
                        disType = "2",
                        iconRightBool = isDis
                    )
                )
            } else {
                // With no coupon price there is no amount, so a styled text goes into discount2
                // instead.
                val strBuilder: SpannableStringBuilder
                if ((crossing == "2" || crossing == "3") && couponsId == "0") {
                    //不使用优惠券
                    strBuilder = "未使用优惠券".spanStrBuilder(
                        "#999999"
                    )
                } else {
                    // Example: couponNum 12 gives "有12张优惠券可用" with num.length 2. Indices 1 to 3
                    // ("12") become orange and bold, index 0 and indices 3 to the end become dark
                    // grey.
                    if (dto.couponNum > 0) {
                        //有优惠券但未使用
                        val num = dto.couponNum.toString()
                        val text = "有" + num + "张优惠券可用"
                        strBuilder = SpannableStringBuilder(text)
                        strBuilder.setSpan(
                            Typeface.createFromAsset(
                                context?.assets,
                                "fonts/MiSans-Medium.ttf"
                            ),
                            0, num.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        );
                        strBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#FF681C")),
                            1,
                            num.length + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        strBuilder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            1,
                            num.length + 1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        ) //粗体
                        strBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#333333")),
                            0,
                            1,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        strBuilder.setSpan(
                            ForegroundColorSpan(Color.parseColor("#333333")),
                            1 + num.length,
                            strBuilder.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    } else {
                        // With no coupons at all, the whole text is grey.
                        strBuilder = "暂无可用优惠券".spanStrBuilder(
                            "#999999"
                        )
                    }
                }
                // Icon -1 here matches the else branch of the couponType mapping above.
                calculates.add(
                    CouponCalculateDiscountDto(
                        12f,
                        R.drawable.coupon_coupon,
                        -1,
                        "优惠券",
                        discount2 = strBuilder,
                        disType = "2",
                        iconRightBool = isDis
                    )
                )
            }
        }

        /**支付活动优惠*/
        val payActivityDiscountSum = dto.payActivityDiscountSum ?: ""
        // The payment-activity row is added only when crossing is "2" or "3"; its amount falls
        // back to an empty string.
        if (crossing == "2" || crossing == "3") {
            calculates.add(
                CouponCalculateDiscountDto(
                    12f,
                    R.drawable.coupon_zf,
                    text = "支付活动",
                    discount = payActivityDiscountSum,
                    disType = "3"
                )
            )
        }

        /**服务费*/
        val serveReducedPrice = dto.serveReducedPrice ?: "￥0"
        // When the result has no service fee, the row shows "￥0" rather than an empty amount.
        calculates.add(
            CouponCalculateDiscountDto(
                12f,
                R.drawable.coupon_sc,
                text = "服务费",
                discount = serveReducedPrice,
                disType = "4"
            )
        )

        // The adapter receives the list only after every row is built, so a partial breakdown is
        // never shown.
        couponCalculiDiscountAdapter.refreshItems(calculates)

        //把试算结果通过事件总线发出
        val couponModel = LiveCouponModel(
            orderSum = dto.orderSum//订单金额
            , totalReducedPrice = dto.totalReducedPrice//优惠信息总优惠金额
            , code = dto.code
            , couponsId = dto.couponsId//优惠券id
            , crossing = crossing
        )
        // Serialized with Gson because the channel carries Strings; listeners get the order sum,
        // total reduction, code, coupon id and routed crossing.
        val couponJson = Gson().toJson(couponModel)
        LiveEventBus.get<String>("station_coupon_trail_success")
            .post(couponJson)

    }

    /**
     * 服务费
     */
    private fun serviceExpense() {
        // Opens a bottom sheet 347dp tall with a dimmed background and slide animation; nothing is
        // shown if navigation returns null.
        CouponServiceUtil.navigateCouponServiceDialogPage()?.also {
            it.height = getDpToPx(347)
            it.gravity = Gravity.BOTTOM
            it.dimAmount = 0.7f
            it.animationRes = R.style.lib_uikit_anim_InBottom_OutBottom
        }?.show(requireActivity(), "coupon_service")

    }

    /**
     * 显示优惠弹窗
     */
    private fun showCouponDialog() {
        // Called only after flushedCoupon has stored the latest counts, which go into the map next
        // to the current trial parameters.
        val map = mutableMapOf(
            "stationId" to stationId,
            "oilId" to oilTypeId,
            "trialPrice" to oilPrice,
            "couponsId" to couponsId,
            "availableCouponNum" to availableCouponNum,
            "unavailableCouponNum" to unavailableCouponNum
        )
        CouponServiceUtil.navigateCouponDialogPage(GsonUtils.toJson(map))
            ?.also {
                // Uses the same bottom-sheet setup as the service-fee dialog, but 541dp tall.
                it.height = getDpToPx(541)
                it.gravity = Gravity.BOTTOM
                it.dimAmount = 0.7f
                it.animationRes = R.style.lib_uikit_anim_InBottom_OutBottom
            }?.show(requireActivity(), "coupon")
    }


    /**
     * 变色效果
     */
    private fun String.spanStrBuilder(
        colorStart: String
    ): SpannableStringBuilder {
        // Colors the whole string; the span covers index 0 to length.
        val spanStrBuilder = SpannableStringBuilder(this)
        spanStrBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor(colorStart)),
            0, spanStrBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spanStrBuilder
    }

    override fun initialize(savedInstanceState: Bundle?) {
        // The first trial runs only when station, price and coupon id are non-empty and the oil
        // type is positive. Otherwise the fragment waits for a "station_coupon_trail" event.
        if (!TextUtils.isEmpty(stationId) && oilTypeId > 0 && !TextUtils.isEmpty(oilPrice) &&
            !TextUtils.isEmpty(couponsId)
        ) {
            //优惠券试算
            viewModel.oilPriceTrial(
                stationId,
                oilTypeId,
                oilPrice,
                couponsId,
                autoChooseCoupons = if (crossing == "2") 2 else 1
            )
        }
        // Observers are registered after the trial request, so its result is delivered through the
        // trial-result observer once the request completes.
        addObserve()
        bestDiscount()
    }

    override fun injectTarget(): View? = null

    override fun layoutRes(): Int = R.layout.coupon_trial_fragment

    override fun createViewModel() = CouponViewModel()

    override fun onDestroy() {
        // The adapter is detached before the base class tears down, which releases the
        // RecyclerView's reference to it.
        binding.recyclerView.adapter = null
        super.onDestroy()
    }


}
