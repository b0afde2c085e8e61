/*
 * Shows one fuel station and drives a fill-up from choosing a gun and amount through to payment.
 * Station info and prices arrive through StationDetailModel LiveData. Coupon trials, payment
 * results, pay-page closing and login are exchanged as LiveEventBus events, all registered in
 * addObserve. A typical path: picking a gun in StationDetailOilDialog sets couponBool and adds the
 * trial fragment; the amount typed on StationKeyBoardDialog is padded, checked against minMaxMap
 * and sent as a trial by goConfirm; confirming runs a distance check before goPayPage opens the
 * pay page. Afterwards onResume, onActivityResult or the pay result event call paying(), which
 * queries status with the stored payOrderNo and bizNo, while stationsStack lets back return to
 * stations opened through onNewIntent.
 */
package fenlera.station.module.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.location.BDLocation
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import fenlera.advertise.export.model.Advertise
import fenlera.advertise.export.model.AdvertiseDto
import fenlera.advertise.export.router.AdvertiseServiceUtil
import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.map.BMapLocationCallBack
import fenlera.common.module.map.BMapLocationHelper
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.DistanceUtil
import fenlera.common.module.utils.GsonUtils
import fenlera.common.module.utils.MapGoUtils
import fenlera.common.module.utils.StaticUrl
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.common.module.utils.WxUtil
import fenlera.coupon.export.router.CouponServiceUtil
import fenlera.login.export.router.LoginServiceUtil
import fenlera.me.export.router.MeServiceUtil
import fenlera.order.export.router.OrderServiceUtil
import fenlera.pay.export.router.PayServiceUtil
import fenlera.pay.export.router.model.MiniProgram
import fenlera.pay.export.router.model.MiniProgramDto
import fenlera.pay.export.router.model.PayEPlusItemDto
import fenlera.pay.export.router.model.PayResultDto
import fenlera.station.module.R
import fenlera.station.module.adapter.StationCampaignAdapter
import fenlera.station.module.adapter.StationCampaignCouponAdapter
import fenlera.station.module.adapter.StationCouponAdapter
import fenlera.station.module.adapter.TextNoticeAdapter
import fenlera.station.module.databinding.StationDetailBinding
import fenlera.station.module.dialog.StationCouponDialog
import fenlera.station.module.dialog.StationDetailAdDialog
import fenlera.station.module.dialog.StationDetailEplusComfirmDialog
import fenlera.station.module.dialog.StationDetailOilDialog
import fenlera.station.module.dialog.StationDistanceRemindDialog
import fenlera.station.module.dialog.StationKeyBoardDialog
import fenlera.station.module.http.StationDetailModel
import fenlera.station.module.model.AdDialogDetailItem
import fenlera.station.module.model.CampaignItemDto
import fenlera.station.module.model.CouponDto
import fenlera.station.module.model.DataTwoTagList
import fenlera.station.module.model.LiveCouponModel
import fenlera.station.module.model.LiveCouponTrialModel
import fenlera.station.module.model.MinMaxPrice
import fenlera.station.module.model.OilItemDto
import fenlera.station.module.widget.FlexboxLayoutManagerCustom
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJson
import fenlera.uikit.module.component.ComponentResultJsonUtil
import fenlera.uikit.module.getDpToPx
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter
import fenlera.uikit.module.recyclerview.SpaceItemDecoration
import fenlera.web.export.model.LivePayResult
import fenlera.web.export.router.WebServiceUtil

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Stack

import kotlin.math.abs

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 油站主页
 */
@Route(path = "/station/ui/detail")
class StationDetailActivity :
    BaseAppBVMActivity<StationDetailBinding, StationDetailModel>() {

    /**
     * Annotated for router injection as "stationId". The page later replaces it with an id from
     * onNewIntent or from the history stack, and every request, trial and pay call reads its
     * current value.
     */
    @Autowired(name = "stationId")
    lateinit var stationId: String//油站ID

    /**
     * Filled from the station info result and parsed to Double only when the navigation row is
     * tapped; null or empty gives 0.0.
     */
    private var longitude: String? = null//经度
    private var latitude: String? = null//纬度
    private var stationName: String? = null//油站名称
    private var isCollected: Int = 0//是否收藏 1-收藏 2-未收藏
    /**
     * Set from the gun chosen in the oil dialog and passed to the pay page together with the gun
     * name.
     */
    private var machId: String? = null//枪对外唯一Id
    private var oilGunCode: String? = null//用户选择的油枪编号
    private var oilGunName: String? = null//用户选择的油枪名称
    private var supplierId: String? = null//供应商ID
    private var supplierName: String? = null//供应商名称
    /**
     * Holds the latest pay order number, refreshed by isOrderPay, the mini-program pay result and
     * the E-plus sheet; paying() sends it, or "" when it is null.
     */
    private var payOrderNo: String? = null//支付prePayOrderNo
    private var bizNo: String? = null//支付 bizNo

    /**
     * Reloaded from the stored "payEntrance" value on each paying() call. When it is 1 and the
     * status query returns code 205, the E-plus purchase flow starts again.
     */
    private var payEntrance: Int = 2// 支付入口 1-PLUS
    /**
     * Turns true once the user picks a gun. Until then, tapping the amount field opens the gun
     * dialog, coupon tiles ignore taps, and the coupon trial fragment has not been added.
     */
    private var couponBool: Boolean = false

    /**
     * 栈管理
     */
    var stationsStack: Stack<String> = Stack()

    /**
     * 优惠券ID
     */
    private var couponsId: Long = 0

    /**
     * 用户选择的油品Id
     */
    @Autowired(name = "preferOilId")
    @JvmField
    var preferOilId: Int = -1
    /**
     * 用户选择的油品名称
     */
    @Autowired(name = "preferOilName")
    @JvmField
    var preferOilName: String? = null

    /**
     * Guns with their oil grades from the station info; oilInitFragment does nothing while this is
     * null, and the same data fills minMaxMap.
     */
    private var gunOilS: ArrayList<OilItemDto>? = null

    private var xyTitle: String? = null//邀新/老带新标题
    private var isXy: Int = 0//是否邀新/老带新 1-是
    /**
     * Rows for the activity/notice dialog, rebuilt by advertiseInfo; type 1 is a section title and
     * type 2 a detail row.
     */
    private var adDialogDetailItems: MutableList<AdDialogDetailItem> = mutableListOf()
    private var noticeMessage: MutableList<String> = mutableListOf()//油站公告
    /**
     * This and dataTwoTagList are replaced only when a non-empty list arrives, so an empty or
     * missing list keeps the previous value.
     */
    private var stationTwoLevelTagNames: List<String> = mutableListOf()//优惠服务标签
    private var dataTwoTagList: List<DataTwoTagList> = mutableListOf()//活动明细

    private var campaignAdapter: StationCampaignAdapter? = null//活动标签
    private var campaignCouponAdapter: StationCampaignCouponAdapter? = null//油站优惠券
    private var ePlusComfirmDialog: StationDetailEplusComfirmDialog? = null
    private var distanceRemindDialog: StationDistanceRemindDialog? = null

    /**
     * 直充卡
     */
    private var activityId: String? = null
    /**
     * Set from the coupon tag info and from the receive result. 1 shows the grey "已领取" button and
     * any other value the active one; the value is also handed to StationCouponDialog.
     */
    private var receiveStatus: Int = 0
    /**
     * Filled by the station_coupon_choose event and sent with every trial request and to the pay
     * page.
     */
    private var activityType: String? = null

    /**
     * 是否正在支付
     */
    private var isShowPaying = false

    /**
     * Cached from the E-plus status when it is 2 or 3, and read later by the confirm dialog and
     * the purchase sheet.
     */
    private var mEPlusCouponTotal: String? = null
    private var mSalePrice = ""

    /**
     * Goods fields cached from the same E-plus result for navigatePayEPlusPage; they stay "" until
     * a status of 2 or 3 arrives.
     */
    private var mGoodsId: String = ""
    private var mGoodsName: String = ""
    private var mOriPrice: String = ""
    private var ePlusGoodMonth: String = ""

    /**
     * Shared list behind the amount tiles. The price observer refills it in place, and the tile
     * click handler toggles isCheck on its entries before pushing it back into
     * viewModel.couponDto.
     */
    private var coupons: MutableList<CouponDto> = mutableListOf()
    /**
     * Created on first use, which is the setItems call in markedPrice during initialize.
     */
    private val stationCouponAdapter: StationCouponAdapter by lazy(StationCouponAdapterProvider)//优惠券
    /**
     * Non-null once the ad fragment has been added; after that, ad results only ask the ad module
     * to refresh.
     */
    private var stationAdFragment: Fragment? = null

    /**
     * Keyed by gun.oilIdStr as text, e.g. "92#", and looked up with preferOilName in
     * checkInputPriceToast, so the two strings must match for a limit to apply.
     */
    private val minMaxMap =
        mutableMapOf<String/*油品ID*/, MinMaxPrice/*油品限额*/>()

    override fun createViewModel() = StationDetailModel()

    /**
     * Gives the base bar an empty, left-aligned title; the page's own stationTitleBar changes its
     * alpha while the header scrolls.
     */
    @SuppressLint("RtlHardcoded")
    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder()
            .setTitle("", Gravity.LEFT)
            .build()
    }

    /**
     * 布局
     */
    override fun layoutRes() = R.layout.station_detail

    /**
     * Order matters here. setPreference must run before the oil label is set from preferOilName,
     * and markedPrice attaches the tile adapter before addObserve starts filling it.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        // When the router passed no oil id, the stored preference or "92#" is used, so the label
        // below shows "92".
        setPreference()
        initGif()

        // The back arrow follows the same station history rule as the system back key.
        binding.stationRlBack.setOnClickListener {
            queueAction()
        }

        binding.stationRlShare.setOnClickListener {
            // Sharing needs a logged-in user; otherwise the login page opens and nothing is
            // requested.
            if (StoreUtils.getInstance().getBoolean("is_login", false) != true) {
                LoginServiceUtil.navigateLoginPage()
                return@setOnClickListener
            }
            viewModel.stationShare()
        }

        binding.stationOilNumber.stationTvOilNumber.setLeftText(
            preferOilName?.replace(
                "#",
                ""
            )
        )

        // Seeds the history stack with the first station, so back can return from stations opened
        // later through onNewIntent.
        stationsStack.push(stationId)
        // Fades the title bar as the header collapses. Alpha is the collapsed share of the scroll
        // range, e.g. offset -100 of a 400 range gives 0.25.
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appbarLayout, verticalOffset ->
                try {
                    val offset = abs(verticalOffset)
                    // 多余部分，需要完全透明
                    if (offset.toFloat() / appbarLayout.totalScrollRange == 0F) {
                        binding.stationTitleBar.setBackgroundResource(R.color.transparent)
                    }
                    val alpha =
                        abs(verticalOffset * 1.0f) / appbarLayout.totalScrollRange
                    // changeAlpha scales white's alpha of 255 by this share and snaps the bar to
                    // opaque above 20.
                    changeAlpha(ContextCompat.getColor(this, R.color.white), alpha)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        )

        //=================================================================// 油站信息
        stationInfo()

        //=================================================================// 油枪，油号
        oilOptionInfo()

        //=================================================================// 优惠券
        markedPrice()
        // Keeps the system soft keyboard off the amount field, because amounts are typed on
        // StationKeyBoardDialog.
        enterInputOnFocus()

        ePlusInfo()

        bottomInfo()

        addObserve()
        StoreUtils.getInstance().put("MiniProgramCustomScenes", 1)
        // Fetches any order still waiting for payment, so its numbers are ready if a pay status
        // check runs.
        isOrderPay()
    }

    /**
     * Registers the LiveData and LiveEventBus observers with this activity as owner, so they
     * follow its lifecycle. Each call adds another set of observers, which is why it runs once
     * from initialize.
     */
    private fun addObserve() {
        //---------------------------------------------停靠在油站详情页------------------------------------------------------//
        viewModel.stationInfoPrices.observe(this) {
            // One response carries both info and price. The loading overlay from initGif is hidden
            // as soon as the response arrives, even when both parts are null.
            binding.stationIvLoading.visibility = View.GONE
            it.infoMsg?.let { it1 -> ToastUtils.showToast(it1) }
            it.priceMsg?.let { it1 -> ToastUtils.showToast(it1) }

            it.info?.let { info ->
                stationName = info.stationName
                binding.stationTvName.text = stationName
                binding.stationTvName.setTextColor(Color.parseColor("#333333"))
                binding.stationTvName.typeface = Typeface.createFromAsset(
                    assets,
                    "fonts/MiSans-Medium.ttf"
                )
                binding.stationSuspendedName2.text = stationName
                longitude = info.longitude
                latitude = info.latitude

                binding.stationTvAddress.text = info.stationAddress
                binding.stationTvDistance.text =
                    info.stationDistance?.let { distance -> DistanceUtil.distaceText(distance.toDouble()) }

                // isCollected 1-收藏 2-未收藏
                isCollected = info.isCollected
                binding.stationIvLike.setBackgroundResource(
                    if (isCollected == 1) {
                        R.drawable.station_detail_like_select
                    } else {
                        R.drawable.station_detail_like_un_select
                    }
                )

                supplierId = info.supplierId
                supplierName = info.supplierName
                gunOilS = info.oilGunOilS

                // Each gun adds its limits under its oil name; a later gun with the same name
                // overwrites the earlier one.
                info.oilGunOilS?.forEach { gun ->
                    minMaxMap[gun.oilIdStr.toString()] =
                        MinMaxPrice(minMoney = gun.minMoney, maxMoney = gun.maxMoney)
                }
            }

            it.price?.let { price ->
                binding.stationTvPrice.text = text("￥" + price.userPrice.toString())
                binding.stationTvPrice.typeface = Typeface.createFromAsset(assets, "fonts/MiSans-Medium.ttf")
                binding.stationTvNationalPrice.text = getString(
                    R.string.station_national_price,
                    price.stationPrice,
                    price.nationPrice
                )

                // 优惠券
                price.reducedLevelList?.let { coupon ->
                    coupons.clear()
                    coupon.forEach { it1 ->
                        if (it1.isCoupons.isNullOrEmpty() || it1.isCoupons == "0") {
                            it1.isCoupons = "0"
                        } else {
                            //"1"可以用
                            if (!it1.isCoupons.isNullOrEmpty() || it1.isCoupons == "1") {
                                it1.isCoupons = "1"
                            }
                        }
                    }
                    coupons.addAll(coupon)
                    // Replaces the tiles shown by stationCouponAdapter. Selection flags from an
                    // earlier click are gone, because the list now holds the new response objects.
                    stationCouponAdapter.refreshItems(coupons)
                }
                //油站公告
                price.noticeMessage?.let { list ->
                    noticeMessage.clear()
                    noticeMessage.addAll(list)
                }

                //优惠服务标签
                price.stationTwoLevelTagName?.let { list ->
                    if (list.isNotEmpty()) {
                        stationTwoLevelTagNames = list
                    }
                }

                //活动明细
                price.dataTwoTagList?.let { list ->
                    if (list.isNotEmpty()) {
                        dataTwoTagList = list
                    }
                }

                isXy = price.isXy
                xyTitle = price.xyTitle

                // advertiseInfo reads the notice and tag fields set just above, so it must come
                // after them.
                advertiseInfo()
                requestAdvertise()
            }

            // 获取E加信息
            viewModel.isEPlusUser()
            // 获取直充卡
            viewModel.getStationCoupons(stationId)
        }

        /**
         * 匹配默认油品
         */
        viewModel.matchChangOil.observe(this) {
            // The view model's matched default oil replaces the current choice and its label.
            preferOilId = it.oilId
            preferOilName = it.oilIdStr
            binding.stationOilNumber.stationTvOilNumber.setLeftText(preferOilName?.replace("#", ""))
        }

        // Status 1 hides the E-plus block, and 2 or 3 shows it and caches the goods data; other
        // values leave the block as it was.
        observeNonNull(viewModel.getEPlus, this) {
            it?.apply {
                when (status) {
                    1 -> {
                        // 1 不展示
                        binding.stationEplus.stationEplusRoot.visibility = View.GONE
                    }
                    2, 3 -> {
                        // 2、3 展示
                        binding.stationEplus.stationEplusRoot.visibility = View.VISIBLE
                        mEPlusCouponTotal = eplusCouponTotal
                        mSalePrice = "${salePrice}"
                        mGoodsId = goodsId
                        mGoodsName = goodsName
                        mOriPrice = oriPrice
                        ePlusGoodMonth = eplusGoodMonth

                        binding.stationEplus.stationEplusText.setMiddleText(mEPlusCouponTotal)
                        binding.stationEplus.stationEplusPrice.text = mSalePrice
                    }
                }
            }
        }

        /**
         *  校验通过    订单支付
         *  校验不通过  距离提醒
         */
        observeNonNull(viewModel.distanceCheckDto, this) {
            // checkStatus "1" opens the pay page, and "2" shows the distance reminder when a
            // message is present; any other status does nothing.
            it?.apply {
                when (checkStatus) {
                    "1" -> {
                        goPayPage()
                    }
                    "2" -> {
                        checkMessage?.let { message ->
                            distanceRemind(this@StationDetailActivity.stationName ?: "", message)
                        }
                    }
                }
            }
        }

        /**
         * 油站详情微信分享
         */
        observeNonNull(viewModel.stationShare, this) {
            it?.apply {
                // On code "200" the share runs on a new thread with the fields put into a string
                // map. The string templates write a null field as the text "null".
                if (code == "200") {
                    Thread {
                        try {
                            val params = mutableMapOf<String, String>()
                            params["share_path"] = "$shareUrl"
                            params["share_logo_url"] = "$shareImageUrl"
                            params["title"] = "$shareTitle"
                            params["share_app_id"] = "$appId"

                            WxUtil.shareToMiniProgram(
                                this@StationDetailActivity,
                                params,
                                "shareToMiniProgram"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                } else {
                    ToastUtils.showToast(msg ?: "分享失败")
                }
            }
        }

        /**
         *直充卡
         */
        binding.stationAdCoupon.visibility = View.GONE
        // Rebuilt on every emission. Tags come from each couponTag, the block shows only when
        // there is at least one tag, and a new adapter and flexbox manager replace the old ones.
        observeNonNull(viewModel.couponTagInfo, this) {
            it?.let {
                receiveStatus = it.receiveStatus
                activityId = it.activityId

                val tags: MutableList<CampaignItemDto> = ArrayList()
                if (it.couponInfoList != null && it.couponInfoList!!.size > 0) {
                    for (i in it.couponInfoList!!) {
                        tags.add(CampaignItemDto(i.couponTag))
                    }
                }

                binding.stationAdCoupon.visibility = if (tags.size > 0) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                campaignCouponAdapter = StationCampaignCouponAdapter()
                campaignCouponAdapter!!.setItems(tags)
                binding.stationRvAdCoupon.adapter = campaignCouponAdapter

                // Rows flow left to right and wrap, with items centred vertically in each row.
                val flexboxLayoutManager = FlexboxLayoutManagerCustom(this@StationDetailActivity, 1)
                flexboxLayoutManager.flexDirection = FlexDirection.ROW
                flexboxLayoutManager.flexWrap = FlexWrap.WRAP
                flexboxLayoutManager.setAlignItems(AlignItems.CENTER)
                flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START

                binding.stationRvAdCoupon.layoutManager = flexboxLayoutManager
                binding.stationRvAdCoupon.setHasFixedSize(true)
                binding.stationRvAdCoupon.isNestedScrollingEnabled = false

                // receiveStatus 1 shows the grey received state. The click still opens the coupon
                // dialog, which receives the status.
                if (receiveStatus == 1) {
                    binding.confirmButton.text = "已领取"
                    binding.confirmButton.setBackgroundResource(R.drawable.station_ad_coupon_shape_btn_grey)
                } else {
                    binding.confirmButton.text = "一键领取"
                    binding.confirmButton.setBackgroundResource(R.drawable.station_ad_coupon_shape_btn)
                }

                binding.confirmButton.setOnClickListener {
                    if (StoreUtils.getInstance().getBoolean("is_login", false) != true) {
                        LoginServiceUtil.navigateLoginPage()
                        return@setOnClickListener
                    } else {
                        stationCouponDialog()
                    }
                }
            }
        }

        // After a successful receive the button switches to the received state without reloading
        // the tag info.
        observeNonNull(viewModel.receiveStatus, this) {
            it?.let { status ->
                receiveStatus = status
                binding.confirmButton.text = "已领取"
                binding.confirmButton.setBackgroundResource(R.drawable.station_ad_coupon_shape_btn_grey)
            }
        }

        // A true value asks this page to receive the coupons of the current activityId.
        LiveEventBus.get(
            "station_coupon_receive",
            Boolean::class.java
        )
            .observe(this) {
                if (it) {
                    viewModel.receiveCoupons(stationId, activityId as String)
                }
            }

        //--------------------------------------停靠在支付页面---------------------------------------------------//
        LiveEventBus.get("station_pay_close_ui", String::class.java)
            .observe(this) {
                // The payload picks the action. Close finishes the page, the E-plus and change
                // cases reload quietly, and an order error also fetches the waiting order again.
                if (it == "station_pay_close_ui") {
                    finishPage(this)
                } else if (it == "station_pay_eplus_close_ui") {
                    refreshEvent(false)
                } else if (it == "station_pay_change_close_ui") {
                    refreshEvent(false)
                } else if (it == "station_pay_order_error") {
                    refreshEvent(false)
                    isOrderPay()
                }
            }

        /**
         * 直充卡
         */
        LiveEventBus.get("station_coupon_choose", String::class.java)
            .observe(this) {
                // The chosen coupon's id and type are stored, then the trial is sent again with
                // the current amount and flag "2".
                val entity: LiveCouponModel = Gson().fromJson(it, LiveCouponModel::class.java)
                couponsId = entity.couponsId
                activityType = entity.activityType
                sendTrail("${binding.stationOilNumber.stationEtAmount.text}", "2")
            }
        LiveEventBus.get("station_coupon_trail_success", String::class.java)
            .observe(this) {
                //成功刷新套餐金额
                val entity: LiveCouponModel = Gson().fromJson(it, LiveCouponModel::class.java)
                // Only crossing "1" updates the totals. A negative totalReducedPrice is shown by
                // its absolute value with the second string in grey, e.g. "-3.5" shows 3.5; zero
                // or positive is shown in orange.
                if (entity.crossing == "1") {//可用
                    binding.confirmInclude.totalText.text = "${entity.orderSum}"
                    val financingCoupon = entity.totalReducedPrice
                    if (financingCoupon != null) {
                        if (financingCoupon.toFloat() < 0) {
                            binding.confirmInclude.discountText.text = getString(
                                R.string.station_trial_discount2,
                                "${abs(financingCoupon.toFloat())}"
                            )
                            binding.confirmInclude.discountText.setTextColor(Color.parseColor("#333333"))
                        } else {
                            binding.confirmInclude.discountText.text =
                                getString(R.string.station_trial_discount, financingCoupon)
                            binding.confirmInclude.discountText.setTextColor(Color.parseColor("#FF681C"))
                        }
                    }

                    couponsId = entity.couponsId
                    // code 2000 disables the confirm button through statusBtn("").
                    if (entity.code == 2000) {
                        statusBtn("")
                    }
                }
            }

        //--------------------------------------------组件化回调---------------------------------------//
        LiveEventBus.get(
            "pay_unite_notice_result", LivePayResult::class.java
        ).observe(this) { livePayResult ->
            if (livePayResult!!.customScenes == 1) {                              //1-油站支付
                // Only customScenes 1 is handled. payType 2 reads the order numbers from the
                // mini-program JSON before querying, payType 4 queries with the numbers already
                // held, and other types are ignored.
                when (livePayResult.payType) {
                    2 -> {
                        val miniProgramDto: MiniProgramDto =
                            Gson().fromJson(
                                livePayResult.miniProgramJson,
                                MiniProgramDto::class.java
                            )
                        val miniProgram: MiniProgram? = miniProgramDto.data
                        when {
                            // A null data part counts as a cancelled payment, and no query is
                            // made.
                            miniProgram == null -> {
                                ToastUtils.showToast("支付取消")
                            }
                            else -> {
                                bizNo = miniProgram.bizNo
                                payOrderNo = miniProgram.payOrderNo
                                paying()
                            }
                        }
                    }
                    4 -> paying()
                }
            }
        }

        /**
         * E加
         */
        LiveEventBus.get("pay_continue_to_PLUS", String::class.java)
            .observe(this) {
                // Any payload starts the E-plus purchase again.
                buyEPlus()
            }

        //登录成功
        LiveEventBus.get("index_login_success", String::class.java)
            .observe(this) {
                // After login, the waiting-order lookup runs again.
                isOrderPay()//登录后，有无支付数据判断
            }

    }

    /**
     * Runs only for a logged-in user. The callback overwrites payOrderNo and bizNo with the
     * waiting order's numbers and does not start a query itself.
     */
    private fun isOrderPay() {
        if (StoreUtils.getInstance().getBoolean("is_login", false) == true) {
            //是否有新订单
            OrderServiceUtil.obtainOrderWaitingPay(this, object :
                ComponentCallbackHandling<String> {
                override fun callback(result: String) {
                    val jsonBean = ComponentResultJson(result)
                    val miniProgram: PayResultDto =
                        Gson().fromJson(jsonBean.json, PayResultDto::class.java)
                    payOrderNo = miniProgram.payOrderNo
                    bizNo = miniProgram.bizNo
                }

            })
        }
    }

    /**
     * 确认按钮：登录后校验油站距离
     */
    private fun bottomInfo() {
        // The login check comes first. The distance check result arrives in distanceCheckDto,
        // whose observer chooses between goPayPage and the reminder.
        binding.confirmInclude.confirmButton.setOnClickListener {
            if (StoreUtils.getInstance().getBoolean("is_login", false) != true) {
                LoginServiceUtil.navigateLoginPage()
                return@setOnClickListener
            }
            viewModel.orderDistanceCheck(stationId)
        }
    }

    /**
     * 是否购买E加员工券
     */
    private fun buyEPlus() {
        // Fetches the E-plus pay channels. Code 200 with JSON opens the purchase sheet, any other
        // code shows a toast, and 200 with null JSON does nothing.
        PayServiceUtil.getEPlusPayChannel(this, object : ComponentCallbackHandling<String> {
            override fun callback(result: String) {
                val resultJsonBean = ComponentResultJson(result)
                if (resultJsonBean.code == 200) {
                    resultJsonBean.json?.let { json ->
                        goPayEPlus(json)
                    }
                } else {
                    ToastUtils.showToast("打开EPlus收银台失败")
                }
            }
        })
    }

    /**
     * 购买EPlus跟支付
     */
    private fun goPayEPlus(json: String) {
        // Parses the channel list with a generic type, so Gson builds PayEPlusItemDto entries.
        val type: Type = PayEPlusItemTypeToken().type
        val gunOilS = GsonUtils.fromJson<ArrayList<PayEPlusItemDto>>(json, type)
        // The sheet shows the goods cached from the E-plus status; gunOilS here is a local channel
        // list, not the field of the same name.
        val sheetDialog = PayServiceUtil.navigatePayEPlusPage(
            salePrice = mSalePrice,
            oriPrice = mOriPrice,
            goodsId = mGoodsId,
            eplusGoodMonth = ePlusGoodMonth,
            goodsName = mGoodsName,
            eEPlusList = gunOilS!!
        )
        sheetDialog.setGravity(Gravity.BOTTOM)
        sheetDialog.show(this, "buy_eplus_dialog")
        sheetDialog.setAnimationRes(R.style.lib_uikit_anim_InBottom_OutBottom)
        sheetDialog.setDimAmount(0.7f)
        // The order numbers are stored on every result, but a status query starts only for action
        // 1.
        sheetDialog.addListener { json1: String ->
            val bean = ComponentResultJson(json1)
            val payResultDto = Gson().fromJson(bean.json, PayResultDto::class.java)
            payOrderNo = payResultDto.payOrderNo
            bizNo = payResultDto.bizNo
            when {
                bean.action == 1 -> {
                    paying()
                }
            }
        }
    }

    /**
     * E加
     */
    private fun confirmEPlus() {
        // A new dialog is built on each call, carrying the cached coupon total and sale price;
        // confirming starts buyEPlus.
        this.ePlusComfirmDialog = StationDetailEplusComfirmDialog.newInstance()
        this.ePlusComfirmDialog?.let { dialog ->
            dialog.arguments = Bundle().apply {
                putString("eplusCouponTotal", mEPlusCouponTotal)
                putString("salePrice", mSalePrice)
            }
            dialog.listener {
                buyEPlus()
            }
            dialog.setGravity(Gravity.CENTER)
            dialog.setDimAmount(0.7f)
            dialog.show(this@StationDetailActivity, "comfirm_dialog")
        }
    }

    /**
     * 支付结果查询
     */
    private fun paying() {
        // isShowPaying stops overlapping payment-status queries. It is cleared when the query
        // result arrives, whatever its code.
        if (!isShowPaying) {
            isShowPaying = true
            // The query map carries the entry point, a fixed scene of 1, both order numbers (""
            // when null), and the stored handoff code.
            val map = mutableMapOf<String, Any?>()
            payEntrance = StoreUtils.getInstance().getInt("payEntrance", 2) ?: 2
            map["payEntrance"] = payEntrance
            map["payScenes"] = 1                                  //1-油站支付
            map["bizNo"] = bizNo ?: ""
            map["payOrderNo"] = payOrderNo ?: ""
            map["payH5ToMiniCode"] =                  //支付宝H5唤起小程序
                StoreUtils.getInstance().getString("handoff_zfb_mini_program", "") ?: ""

            PayServiceUtil.checkingPaying(
                this,
                ComponentResultJsonUtil.toResultJson(jsonBean = map), object : ComponentCallbackHandling<String> {
                    override fun callback(result: String) {
                        val json = ComponentResultJson(result)
                        isShowPaying = false
                        // Code 205 opens the E-plus purchase again when the entry point was 1, and
                        // posts order_btn_click in either case; other codes only clear the flag.
                        if (json.code == 205) {
                            if (payEntrance == 1) {
                                buyEPlus()
                            }
                            LiveEventBus.get<String>("order_btn_click")
                                .post("order_btn_click")
                        }
                    }

                })
        }
    }

    /**
     * 跳订单确认页
     */
    private fun goPayPage() {
        // Without a supplier id the user is told to reopen the station.
        if (supplierId.isNullOrEmpty()) {
            ToastUtils.showToast("供应商ID异常,请重新打开油站")
            return
        }
        //支付最终订单金额，悬浮框显示的金额
        val inputPrice =
            binding.stationOilNumber.stationEtAmount.text.toString()
        // payMoney is whatever the last trial wrote into the total text, while inputPrice is the
        // typed amount.
        val payMoney =
            binding.confirmInclude.totalText.text.toString()
        // An empty amount returns without a message. Any other amount must pass
        // checkInputPriceToast, which returns "1" when the amount is valid.
        if (inputPrice.isEmpty()) {
            return
        } else {
            val validatedPrice: String = checkInputPriceToast(price = inputPrice)
            if (validatedPrice != "1") {
                ToastUtils.showToast(validatedPrice)
                return
            }
        }

        // couponsId is sent as text ("0" when no coupon is set), together with the chosen gun, oil
        // and activityType.
        PayServiceUtil.navigatePayDetailPage(
            supplierId.toString(), supplierName.toString(),
            stationId, "$couponsId", preferOilId, "$preferOilName", payMoney, stationName.toString(),
            machId.toString(), oilGunName.toString(), inputPrice, activityType
        )
    }

    //--------------------------------定位状态--------------------------------//
    fun getStationMessage(first: Boolean) {
        // Each call asks the location helper for a fresh fix, then loads station info for the
        // current stationId and preferOilId; first is passed through to the view model.
        BMapLocationHelper.getInstance().create(object : BMapLocationCallBack {

            override fun onLocDiagnosticMessage(
                locType: Int,
                diagnosticType: Int,
                diagnosticMessage: String
            ) {
                ToastUtils.showToast(diagnosticMessage)
            }

            override fun onReceiveLocation(code: Int, location: BDLocation?, errMsg: String) {
                // A negative code shows the error and skips the station request entirely.
                if (code < 0) {
                    ToastUtils.showToast(errMsg)
                    return
                }

                // A non-null fix is saved to the store; the city and area code fall back to fixed
                // values when the location gives null.
                if (location != null) {
                    val lat = "${location.latitude}"
                    val lon = "${location.longitude}"
                    val cityName = location.city ?: "深圳市"    //获取城市()
                    val adCode = location.adCode ?: "440305"
                    StoreUtils.getInstance().put("cityName", cityName)
                    StoreUtils.getInstance().put("longitude", lon)
                    StoreUtils.getInstance().put("latitude", lat)
                    StoreUtils.getInstance().put("adCode", adCode)

                }

                // The station request also runs when location is null, as long as code is not
                // negative.
                viewModel.getStationMessage(first, stationId, preferOilId)
            }
        })
    }

    /**
     * 广告
     */
    private fun requestAdvertise() {
        // Asks for ads of one position for this station; an empty or null result leaves the ad
        // frame as it is.
        AdvertiseServiceUtil.requestAds(
            mutableListOf(29),
            stationId,
            object : ComponentCallbackHandling<AdvertiseDto?> {
                override fun callback(it: AdvertiseDto?) {
                    val adS = it?.stationadv
                    if (!adS.isNullOrEmpty() && adS.size > 0) {
                        binding.stationFlAd.visibility = View.VISIBLE
                        initAdvertise(adS)
                    }
                }
            })
    }

    /**
     * The fragment is created and added only once, and later results only call refreshStationUi; a
     * destroyed fragment manager skips the add.
     */
    private fun initAdvertise(adS: ArrayList<Advertise>) {
        if (stationAdFragment == null) {
            supportFragmentManager.apply {
                if (this.isDestroyed) {
                    return
                }
                val fragmentTransaction = this.beginTransaction()
                val stationFragment =
                    AdvertiseServiceUtil.navigateStationAdvertisePage(adS)
                stationAdFragment = stationFragment
                stationFragment?.apply {
                    // A null fragment from the ad module leaves the transaction uncommitted, and
                    // stationAdFragment stays null, so the next result tries again.
                    fragmentTransaction.add(R.id.station_fl_ad, this, "station_ad")
                    fragmentTransaction.commit()
                }
            }
        } else {
            AdvertiseServiceUtil.refreshStationUi()
        }
    }

    //-------------------------------油枪，油号--------------------------------//
    private fun oilOptionInfo() {
        /**
         * 选择枪
         */
        binding.stationOilNumber.stationDown.setBackgroundResource(R.drawable.station_detail_down_orage)
        // The oil row and the gun row open the same gun dialog after a login check.
        binding.stationOilNumber.stationLlOil.setOnClickListener {
            if (StoreUtils.getInstance().getBoolean("is_login", false) != true) {
                LoginServiceUtil.navigateLoginPage()
                return@setOnClickListener
            }
            oilInitFragment()
        }

        binding.stationOilNumber.stationLlGun.setOnClickListener {
            if (StoreUtils.getInstance().getBoolean("is_login", false) != true) {
                LoginServiceUtil.navigateLoginPage()
                return@setOnClickListener
            }
            oilInitFragment()
        }

        /**
         * 键盘弹出
         */
        binding.stationOilNumber.stationEtAmountText.setOnClickListener {
            if (StoreUtils.getInstance().getBoolean("is_login", false) != true) {
                LoginServiceUtil.navigateLoginPage()
                return@setOnClickListener
            }
            // Before a gun is chosen, tapping the amount opens the gun dialog; afterwards it opens
            // the custom keyboard.
            if (!couponBool) {
                oilInitFragment()
            } else {
                keyBoardDialog()
            }
        }

        binding.stationOilNumber.stationEtAmount.setOnClickListener {
            if (StoreUtils.getInstance().getBoolean("is_login", false) != true) {
                LoginServiceUtil.navigateLoginPage()
                return@setOnClickListener
            }

            if (!couponBool) {
                oilInitFragment()
            } else {
                keyBoardDialog()
            }
        }
    }

    private fun oilInitFragment() {
        // Without loaded guns the tap does nothing; the dialog gets the current oil name and the
        // gun list.
        if (gunOilS != null) {
            val oilIdStr = "$preferOilName"
            val sheetDialog = StationDetailOilDialog.newInstance(
                oilIdStr,
                gunOilS!!
            )
            // The selection callback stores the gun and oil, falling back to "92#" when the oil
            // name is null.
            sheetDialog.listener(backOil = { liveOilGun ->
                machId = liveOilGun.machId
                oilGunCode = liveOilGun.oilgunCode
                oilGunName = liveOilGun.oilgunName
                preferOilName = liveOilGun.oilIdStr ?: "92#"
                preferOilId = liveOilGun.oilId
                //------------更新优惠券--------------------------------//
                if (!stationCouponAdapter.bold) {
                    stationCouponAdapter.bold = true
                    stationCouponAdapter.notifyDataSetChanged()
                }

                if (!couponBool) {
                    couponBool = true
                    initCoupon()
                }
                //------------------------------------------------//
                binding.stationOilNumber.stationSelectBg.setBackgroundResource(R.drawable.station_detail_shape_select)
                binding.stationOilNumber.stationHasFocus.visibility = View.GONE
                binding.stationOilNumber.stationLlOil.setBackgroundResource(R.drawable.station_detail_shape_un_select)
                binding.stationOilNumber.stationTvOilGun.setLeftTextSize(18f)
                binding.stationOilNumber.stationTvOilGun.setLeftText("${liveOilGun.oilgunCode}")
                binding.stationOilNumber.stationTvOilGun.setMiddleText("号")
                binding.stationOilNumber.stationTvOilGun.setLeftTextColor(
                    Color.parseColor("#333333")
                )
                binding.stationOilNumber.stationTvOilNumber.setLeftText(
                    liveOilGun
                        .oilIdStr
                        ?.replace(
                            "#",
                            ""
                        )
                )

                binding.stationOilNumber.stationDown.setBackgroundResource(R.drawable.station_detail_down)

                //-------------判断是只更改油枪、油号----------------//
                getStationMessage(false)

                //-------------更选油号，重新计算价格---------------//
                val entranceMoney =
                    binding.stationOilNumber.stationEtAmount.text.toString()
                if (entranceMoney.isNotEmpty()) {
                    // A typed amount is trialled again with the new oil, so the totals follow the
                    // new price.
                    sendTrail(entranceMoney)
                }

                //弹出小键盘
                keyBoardDialog()

            }, customDismiss = {
                topAdnBottom(0)
            })
            sheetDialog.setGravity(Gravity.BOTTOM)
            sheetDialog.setHeight(getDpToPx(343))
            sheetDialog.setDimAmount(0.7f)
            sheetDialog.setAnimationRes(R.style.lib_uikit_anim_InBottom_OutBottom)
            sheetDialog.show(this@StationDetailActivity, "oil_gun_oil_dialog")
        }
    }

    /**
     * Shows the custom keyboard and collapses the app bar so the amount row stays above it; key
     * presses write the text straight into the amount field.
     */
    private fun keyBoardDialog() {
        binding.stationOilNumber.stationTvM.visibility = View.VISIBLE
        binding.stationOilNumber.stationEtAmountText.visibility = View.GONE
        val sheetDialog = StationKeyBoardDialog.newInstance()
        // Confirm and cancel both run goConfirm, so closing the keyboard always validates the
        // amount and trials it again.
        sheetDialog.listener(onFunChanges = {
            goChange(it)
        }, onFunConfirms = {
            goConfirm()
        }, onFunCancels = {
            goConfirm()
        })
        sheetDialog.setGravity(Gravity.BOTTOM)
        sheetDialog.setDimAmount(0f)
        sheetDialog.setAnimationRes(R.style.lib_uikit_anim_InBottom_OutBottom)
        sheetDialog.setHeight(getDpToPx(260))
        sheetDialog.show(this@StationDetailActivity, "key_board_dialog")
        topAdnBottom()
    }

    /**
     * Expands the app bar again, then pads, validates and trials the amount; an empty amount
     * resets the totals and leaves the confirm button disabled.
     */
    private fun goConfirm() {
        topAdnBottom(0)
        binding.stationKeyBoard.visibility = View.GONE
        val price = binding.stationOilNumber.stationEtAmount.text.toString()

        // statusBtn gets the raw text, so any non-empty entry enables the button before
        // validation; the failure path below disables it again.
        statusBtn(price)

        binding.stationOilNumber.stationTvM.visibility = View.VISIBLE
        binding.stationOilNumber.stationEtAmountText.visibility = View.GONE

        if (price.isEmpty()) {
            binding.stationOilNumber.stationEtAmount.setText("")
            binding.confirmInclude.totalText.text = "0"
            binding.confirmInclude.discountText.text = ""
        }

        // complement pads the amount, e.g. "12" becomes "12.00".
        val complement = complement(price)

        binding.stationOilNumber.stationEtAmount.setText(complement)
        binding.stationOilNumber.stationEtAmount.setSelection(complement.length)

        if (complement.isEmpty()) {
            return
        } else {
            // With limits of 10 and 500 for the current oil, "5.00" returns "不能小于10.0元", which
            // clears the totals and hides the coupon frame.
            val validatedPrice = checkInputPriceToast(price = complement)
            if (validatedPrice != "1") {
                ToastUtils.showToast(validatedPrice)
                binding.confirmInclude.totalText.text = "0"
                binding.confirmInclude.discountText.text = ""

                binding.stationOilNumber.stationCalculate.stationFlCoupon.visibility = View.GONE

                statusBtn("")
                return
            }
        }

        // The padded text is parsed again. The coupon frame shows only for an amount above 0, and
        // the trial is sent with the unpadded price.
        val amount =
            binding.stationOilNumber.stationEtAmount.text.toString()
        binding.stationOilNumber.stationCalculate.stationFlCoupon.visibility =
            if (amount.toFloat() > 0) View.VISIBLE else View.GONE
        sendTrail(price)
    }

    /**
     * Pads to two decimals. No dot adds ".00" ("12" → "12.00"), a bare dot adds "00" ("12." →
     * "12.00"), and one decimal adds "0" ("12.5" → "12.50"); two or more decimals and "" come back
     * unchanged.
     */
    private fun complement(price: String): String {
        val tempBuffer = StringBuilder()
        tempBuffer.append(price)
        if (tempBuffer.contains(".")) {
            val substring = tempBuffer.substring(tempBuffer.indexOf("."), tempBuffer.length)
            when {
                substring.length == 1 -> {
                    tempBuffer.append("00")
                }

                substring.length == 2 -> {
                    tempBuffer.append("0")
                }
            }
        } else {
            if (tempBuffer.isNotEmpty()) {
                tempBuffer.append(".00")
            }
        }
        return tempBuffer.toString()
    }

    /**
     * Mirrors each keyboard change into the amount field.
     */
    private fun goChange(it: String) {
        binding.stationOilNumber.stationEtAmount.setText(it)
    }

    /**
     * 编辑框 - 焦点
     */
    private fun enterInputOnFocus() {
        // Calls EditText.setShowSoftInputOnFocus(false) through reflection. If the lookup or the
        // call fails, the error is printed and the system keyboard may still appear.
        try {
            val method = EditText::class.java.getMethod(
                "setShowSoftInputOnFocus",
                Boolean::class.javaPrimitiveType
            )
            method.isAccessible = true
            method.invoke(binding.stationOilNumber.stationEtAmount, false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 金额档位
     */
    private fun markedPrice() {
        // Binds the tile adapter to the shared coupons list and refreshes it whenever couponDto
        // changes, including after each tile click.
        stationCouponAdapter.setItems(coupons)
        observeNonNull(viewModel.couponDto, this) {
            stationCouponAdapter.refreshItems(it)
        }

        binding.stationOilNumber.stationRvCoupon.adapter = stationCouponAdapter
        // Tiles sit in a three-column grid.
        binding.stationOilNumber.stationRvCoupon.layoutManager =
            GridLayoutManager(this@StationDetailActivity, 3)
        val spaceItemDecoration =
            SpaceItemDecoration(0, 10, 35)
        binding.stationOilNumber.stationRvCoupon.addItemDecoration(spaceItemDecoration)
        binding.stationOilNumber.stationRvCoupon.setHasFixedSize(true)
        binding.stationOilNumber.stationRvCoupon.isNestedScrollingEnabled = false

        stationCouponAdapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<CouponDto> {
            override fun onItemClick(
                holder: Any,
                item: CouponDto,
                position: Int
            ) {
                // Tiles do nothing until a gun has been chosen.
                if (!couponBool) {
                    return
                }
                // Single choice: all tiles are cleared and the clicked one gets the opposite of
                // its old state, so tapping a checked tile leaves none checked.
                val check = item.isCheck
                for (coupon in coupons) {
                    coupon.isCheck = false
                }
                // couponsId resets to 0 on every tile tap, so the trial starts without a coupon.
                couponsId = 0//刷新清空优惠信息

                coupons[position].isCheck = !check
                viewModel.couponDto.value = coupons

                val reducedGrade = item.reducedGrade
                // The grade is also written to the keyboard view and padded for the amount field,
                // e.g. "200" shows as "200.00".
                binding.stationKeyBoard.setSbText(reducedGrade)

                val complement = complement(reducedGrade)
                binding.stationOilNumber.stationEtAmount.setText(complement)
                binding.stationOilNumber.stationEtAmount.setSelection(complement.length)

                // Validation uses the raw grade. On failure the field keeps the padded grade, no
                // trial is sent and the button state is left alone.
                val validatedPrice = checkInputPriceToast(price = reducedGrade)
                if (validatedPrice != "1") {
                    ToastUtils.showToast(validatedPrice)
                    return
                }

                statusBtn(reducedGrade)

                sendTrail(reducedGrade)

                binding.stationOilNumber.stationTvM.visibility = View.VISIBLE
                binding.stationOilNumber.stationEtAmountText.visibility = View.GONE
                binding.stationOilNumber.stationSelectBg.setBackgroundResource(R.drawable.station_detail_shape_select)
                binding.stationOilNumber.stationCalculate.stationFlCoupon.visibility = View.VISIBLE
            }
        })

    }

    /**
     * Posts the trial request as JSON on station_coupon_trail with the current station, oil id,
     * amount, couponsId and activityType. The default flag is "1", and the coupon choice sends
     * "2". This page reads trial totals from station_coupon_trail_success.
     */
    private fun sendTrail(amount: String?, orageFlag: String = "1") {
        LiveEventBus.get<String>("station_coupon_trail")
            .post(
                Gson().toJson(
                    LiveCouponTrialModel(
                        orageFlag,
                        stationId = stationId,
                        oilTypeId = "$preferOilId",
                        oilPrice = amount,
                        couponsId = couponsId,
                        activityType = activityType
                    )
                )
            )
    }

    /**
     * Opens the coupon list for the current activity with the latest receive status.
     */
    private fun stationCouponDialog() {
        val sheetDialog = StationCouponDialog(stationId, activityId as String, receiveStatus)
        sheetDialog.setHeight(getDpToPx(541))
        sheetDialog.setGravity(Gravity.BOTTOM)
        sheetDialog.setDimAmount(0.7f)
        sheetDialog.setAnimationRes(R.style.lib_uikit_anim_InBottom_OutBottom)
        sheetDialog.show(this, "coupon_dialog")
    }

    //-------------------------------油站信息--------------------------------//
    private fun stationInfo() {
        // A tap flips the value between 1 and 2 and updates the icon before the request. The
        // callback is empty, so the icon keeps the new state whatever the request returns.
        binding.priceLayout.setOnClickListener {
            if (StoreUtils.getInstance().getBoolean("is_login", false) != true) {
                LoginServiceUtil.navigateLoginPage()
                return@setOnClickListener
            }

            isCollected = if (isCollected == 1) {
                2
            } else {
                1
            }

            if (isCollected == 1) {
                binding.stationIvLike.setBackgroundResource(R.drawable.station_detail_like_select)
            } else {
                binding.stationIvLike.setBackgroundResource(R.drawable.station_detail_like_un_select)
            }

            MeServiceUtil.collectOilStation(
                this,
                stationId,
                "$isCollected",
                object : ComponentCallbackHandling<String> {
                    override fun callback(result: String) {

                    }
                })
        }

        binding.coordinatorLayout.bindViews(binding.stationLlHeader, binding.actionLayout)
        binding.coordinatorLayout.setmZoomView(binding.stationIvZoom)

        binding.stationLlNavigation.setOnClickListener {
            println("测试 我来了... 点击")
            val location = BDLocation()
            // Coordinates are parsed only when tapped, e.g. "22.5" becomes 22.5; null or empty
            // gives 0.0.
            val latitude = latitude?.run {
                if (latitude.isNullOrEmpty()) {
                    0.0
                } else {
                    latitude!!.toDouble()
                }
            } ?: 0.0
            val longitude = longitude?.run {
                if (longitude.isNullOrEmpty()) {
                    0.0
                } else {
                    longitude!!.toDouble()
                }
            } ?: 0.0
            location.latitude = latitude
            location.longitude = longitude
            location.buildingName = stationName
            // The station name is sent as the building name of the target.
            MapGoUtils.openLocalNavigation(this@StationDetailActivity, location)
        }
    }

    /**
     * Rebuilds the invite row, the service tag chips, the notice banner and the detail dialog rows
     * from the fields set by the price observer; it runs again after each price result.
     */
    private fun advertiseInfo() {
        adDialogDetailItems.clear()
        val campaignTagList: MutableList<CampaignItemDto> = mutableListOf()
        //邀新/老带新
        if (isXy == 1) {
            binding.stationLlXy.visibility = View.VISIBLE
            binding.stationTvXy.text = xyTitle
        } else {
            binding.stationLlXy.visibility = View.GONE
        }

        // Each service tag name becomes one chip; the chip row shows only when there is at least
        // one chip.
        if (stationTwoLevelTagNames.isNotEmpty() && stationTwoLevelTagNames.count() > 0) {
            stationTwoLevelTagNames.forEach {
                campaignTagList.add(CampaignItemDto(text = it))
            }
        }

        // Activity details add a type 1 title row, followed by one type 2 row per tag with its
        // description.
        if (dataTwoTagList.isNotEmpty() && dataTwoTagList.count() > 0) {
            adDialogDetailItems.add(AdDialogDetailItem(1, "活动明细"))

            dataTwoTagList.forEach { data ->
                adDialogDetailItems.add(AdDialogDetailItem(2, text = data.tagName, text2 = data.tagDescribe))
            }
        }

        // The arrow shows only when there is more than one row, that is, a title and at least one
        // detail.
        binding.stationIvDown1.visibility =
            if (adDialogDetailItems.isNotEmpty() && adDialogDetailItems.count() > 1) View.VISIBLE else View.GONE

        //---------------------------------------------------------------//
        // 公告
        val messageList: MutableList<String> = mutableListOf()
        if (noticeMessage.isNotEmpty()) {
            // Only the first notice goes into the banner, prefixed with its position, e.g. three
            // notices starting with "A" give "1/3 A".
            messageList.add("1/${noticeMessage.size} ${noticeMessage[0]}")
        }
        binding.bannerView.addBannerLifecycleObserver(this)
        binding.bannerView.setAdapter(TextNoticeAdapter(this, messageList))
        binding.stationClAnnounc.visibility =
            if (messageList.isNotEmpty() && messageList.count() > 0) View.VISIBLE else View.GONE

        // Notices add their own title and numbered rows, with serial starting at 1. They then hide
        // the arrow, which leaves the notice bar as the way into the dialog.
        if (noticeMessage.isNotEmpty() && noticeMessage.count() > 0) {
            adDialogDetailItems.add(
                AdDialogDetailItem(
                    1,
                    "油站公告"
                )
            )
            noticeMessage.forEachIndexed { index, message ->
                adDialogDetailItems.add(AdDialogDetailItem(2, text = message, serial = index + 1))
            }

            binding.stationIvDown1.visibility = View.GONE
        }
        //---------------------------------------------------------------//
        binding.stationLlAd.visibility =
            if (campaignTagList.isNotEmpty() && campaignTagList.count() > 0) View.VISIBLE else View.GONE
        // A new adapter and flexbox manager are made on each call, with wrapping rows like the
        // coupon tags.
        campaignAdapter = StationCampaignAdapter()
        campaignAdapter!!.setItems(campaignTagList)
        binding.stationRvCampaign.adapter = campaignAdapter

        val flexboxLayoutManager = FlexboxLayoutManagerCustom(this, 1)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.setAlignItems(AlignItems.CENTER)
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START

        binding.stationRvCampaign.layoutManager = flexboxLayoutManager
        binding.stationRvCampaign.setHasFixedSize(true)
        binding.stationRvCampaign.isNestedScrollingEnabled = false

        // The arrow and the notice bar open the same dialog with the rows built above.
        binding.stationIvDown1.setOnClickListener {
            // 打开活动明细/公告弹窗
            stationInfoDialog()
        }

        binding.stationClAnnounc.setOnClickListener {
            // 打开活动明细/公告弹窗
            stationInfoDialog()
        }
    }

    /**
     * Opens the bottom sheet with the activity and notice rows held in adDialogDetailItems.
     */
    private fun stationInfoDialog() {
        val sheetDialog = StationDetailAdDialog(adDialogDetailItems)
        sheetDialog.setHeight(getDpToPx(399))
        sheetDialog.setGravity(Gravity.BOTTOM)
        sheetDialog.setDimAmount(0.7f)
        sheetDialog.setAnimationRes(R.style.lib_uikit_anim_InBottom_OutBottom)
        sheetDialog.show(this, "ad_dialog")
    }

    //异常提醒弹窗
    private fun distanceRemind(stationName: String, remind: String) {
        // Choice 1 gets a new location fix and, unless its code is negative, runs the distance
        // check again; other choices do nothing here.
        this.distanceRemindDialog = StationDistanceRemindDialog.newInstance(stationName, remind)
        this.distanceRemindDialog?.let { dialog ->
            dialog.listener(method = { choice ->
                when {
                    choice == 1 -> {
                        // 重新定位后再次校验距离
                        BMapLocationHelper.getInstance().create(object : BMapLocationCallBack {
                            override fun onLocDiagnosticMessage(
                                locType: Int,
                                diagnosticType: Int,
                                diagnosticMessage: String
                            ) {
                                ToastUtils.showToast(diagnosticMessage)
                            }

                            override fun onReceiveLocation(code: Int, location: BDLocation?, errMsg: String) {
                                if (code < 0) {
                                    ToastUtils.showToast(errMsg)
                                    return
                                }
                                viewModel.orderDistanceCheck(stationId)
                            }
                        })
                    }
                }
            })
            dialog.setGravity(Gravity.CENTER)
            dialog.show(this, "distance_remind_dialog")
        }
    }

    /**
     * E加功能
     */
    private fun ePlusInfo() {
        // Opens the E-plus rule page, built from StaticUrl.domainMame and a fixed path.
        binding.stationEplus.stationEplusInfo.setOnClickListener {
            WebServiceUtil.navigateStaticPage(
                url = StaticUrl.domainMame + "/sys/c/rule/eplusSay.html" //E加规则
            )
        }

        // Buying needs login and then goes through the confirm dialog before buyEPlus.
        binding.stationEplus.stationEplusBuy.setOnClickListener {
            if (StoreUtils.getInstance().getBoolean("is_login", false) != true) {
                LoginServiceUtil.navigateLoginPage()
                return@setOnClickListener
            }
            confirmEPlus()
        }
    }

    /**
     * Empty text gives an empty builder. Otherwise all of the text is orange, the first character
     * is 12dp and the rest 22dp, e.g. "￥7.50" has a small sign and large digits.
     */
    fun text(text: String): SpannableStringBuilder {
        if (TextUtils.isEmpty(text)) {
            return SpannableStringBuilder("")
        }
        val spannableStringBuilder = SpannableStringBuilder(text)
        spannableStringBuilder.setSpan(
            ForegroundColorSpan(Color.parseColor("#FF681C")),
            0,
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            1,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(22, true),
            1,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    /**
     * 支付按钮状态
     */
    fun statusBtn(text: String) {
        // The button is enabled with the active background for any non-empty text, and disabled
        // with the second background for "".
        binding.confirmInclude.confirmButton.isEnabled =
            text.isNotEmpty()

        if (text.isNotEmpty()) {
            binding.confirmInclude.confirmButton.setBackgroundResource(R.drawable.station_detail_confirm_bg)
        } else {
            binding.confirmInclude.confirmButton.setBackgroundResource(R.drawable.station_detail_confirm_bg2)
        }
    }

    /**
     * 校验加油金额
     */
    private fun checkInputPriceToast(
        price: String
    ): String {
        // Returns "1" when valid, else the message to show. An oil with no entry in minMaxMap
        // passes unchecked, a missing min defaults to 1 and a missing max to 50000, and price must
        // be a numeric string, e.g. "60000" with no max gives "不能大于50000.0元".
        val maxMinPrice = minMaxMap[preferOilName] ?: return "1"
        val minPrice = maxMinPrice.minMoney?.toFloat() ?: 1F
        val maxPrice = maxMinPrice.maxMoney?.toFloat() ?: 50000F
        if (price.toFloat() < minPrice) {
            return "不能小于" + minPrice + "元"
        }

        if (price.toFloat() > maxPrice) {
            return "不能大于" + maxPrice + "元"
        }

        return "1"
    }

    /**
     * Scales the colour's alpha by per. Above 20 the bar snaps to opaque and the dark icons show;
     * otherwise the bar keeps the small alpha and the light icons show. For example, per 0.1 gives
     * 25, which becomes 255, while per 0.05 gives 12.
     */
    private fun changeAlpha(color: Int, per: Float) {
        var mAlpha = (Color.alpha(color) * per).toInt()
        if (mAlpha > 20) {
            setTitleAlpha(true)
            mAlpha = 255
        } else {
            setTitleAlpha(false)
        }
        binding.stationTitleBar.setBackgroundColor(Color.argb(mAlpha, 255, 255, 255))
    }

    /**
     * true shows the floating station name and dark icons on transparent buttons; false hides the
     * name and brings back the button backgrounds. opa also forces the bar fully opaque or fully
     * transparent.
     */
    private fun setTitleAlpha(showStatus: Boolean, opa: Boolean = false) {
        if (showStatus) {
            binding.stationSuspendedName2.visibility = View.VISIBLE
            binding.stationRlBack.setBackgroundResource(R.color.transparent)
            binding.stationIvBack.setImageResource(R.drawable.station_left_back)
            binding.stationRlShare.setBackgroundResource(R.color.transparent)
            binding.stationIvShare.setImageResource(R.drawable.station_detail_share_back_icon)
        } else {
            binding.stationRlBack.setBackgroundResource(R.drawable.station_station_detail_bg)
            binding.stationIvBack.setImageResource(R.drawable.station_left_white)
            binding.stationRlShare.setBackgroundResource(R.drawable.station_station_detail_bg)
            binding.stationIvShare.setImageResource(R.drawable.station_detail_share_white_icon)
            binding.stationSuspendedName2.visibility = View.GONE
        }

        if (opa) {
            binding.stationTitleBar.setBackgroundColor(
                Color.argb(
                    if (showStatus) 255 else 0,
                    255,
                    255,
                    255
                )
            )
        }
    }

    /**
     * Only when the router gave no oil id (below 0) are the stored preferred id and name used,
     * with -1 and "92#" as defaults.
     */
    private fun setPreference() {
        if (preferOilId < 0) {
            preferOilId = StoreUtils.getInstance().getInt("prefer_oil_id", -1) ?: -1
            preferOilName = StoreUtils.getInstance().getString("prefer_oil_name", "92#") ?: "92#"
        }
    }

    /**
     * Posted to the scroll view so it runs after pending layout. The default -1 collapses the app
     * bar by its full height and forces the opaque title, and 0 expands it. Other values do
     * nothing, and neither does a behaviour that is not AppBarLayout.Behavior.
     */
    private fun topAdnBottom(index: Int = -1) {
        binding.scrollView.post {
            val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams

            val behavior = params.behavior
            if (behavior is AppBarLayout.Behavior) {
                when (index) {
                    0 -> {
                        behavior.setTopAndBottomOffset(0)
                        binding.appBarLayout.requestLayout()
                    }
                    -1 -> {
                        val height: Int = binding.appBarLayout.height
                        behavior.setTopAndBottomOffset(-height)
                        setTitleAlpha(true, true)
                    }
                }
            }
        }
    }

    /**
     * Adds the trial fragment, built with argument "1", into station_fl_coupon; it is called only
     * on the first gun choice.
     */
    private fun initCoupon() {
        supportFragmentManager.apply {
            val fragmentTransaction = this.beginTransaction()
            val stationFragment = CouponServiceUtil.navigateTrialPage("1")
            fragmentTransaction.add(R.id.station_fl_coupon, stationFragment, "station_coupon")
            fragmentTransaction.commit()
        }
    }

    /**
     * A different station id is pushed onto the history and loaded. The current id is ignored, so
     * the same id is never pushed twice in a row.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        intent?.getStringExtra("stationId")?.apply {
            if (this != stationId) {
                stationsStack.push(this)
                stationId = this
                queueStationId()
            }
        }
    }

    /**
     * Every resume reloads the station with the flag set to true and trials any typed amount
     * again, then checks the stored payment handoffs.
     */
    override fun onResume() {
        super.onResume()

        refreshEvent(true)

        val handOff: String? =
            StoreUtils.getInstance().getString("handoff_zfb_mini_program", "")
        // A stored mini-program handoff starts the status query; otherwise the two bank handoff
        // keys are checked.
        if (!TextUtils.isEmpty(handOff ?: "")) {
            paying()
        } else {
            try {
                // 农业银行
                var abcBank: String? =
                    StoreUtils.getInstance().getString("handoff_abc_bank", "")
                // Each bank key is cleared before querying, so the next resume does not query
                // again for it; the first key also needs the caller to report that it is
                // available.
                if (!TextUtils.isEmpty(abcBank ?: "") && com.example.caller.BankABCCaller.isBankABCAvaiable(this)) {
                    StoreUtils.getInstance().put("handoff_abc_bank", "")
                    paying()
                }
                // 易宝
                var yeeBank: String? =
                    StoreUtils.getInstance().getString("handoff_yee_bank", "")
                if (!TextUtils.isEmpty(yeeBank ?: "")) {
                    StoreUtils.getInstance().put("handoff_yee_bank", "")
                    paying()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * System back uses the station history instead of closing at once.
     */
    override fun onBackPressed() {
        queueAction()
    }

    /**
     * Back only acts when the shown station is the top stack entry (Stack.search returns 1 for the
     * top). That entry is removed. If exactly one entry remains, it is shown and kept. If more
     * remain, the next one is shown and kept. If none remain, the page finishes.
     */
    private fun queueAction() {
        if (stationsStack.search(stationId) == 1) {
            stationsStack.pop()
            when {
                (!stationsStack.isEmpty() && stationsStack.size == 1) -> {
                    stationId = stationsStack.peek()
                    queueStationId()
                }
                (!stationsStack.isEmpty()) -> {
                    stationId = stationsStack.peek()
                    queueStationId()
                }
                else -> {
                    finishPage(this)
                }
            }
        }
    }

    /**
     * 正在查询油站信息
     */
    private fun queueStationId() {
        // Resets the amount, totals, keyboard, coupon frame, ad frame and E-plus block, shows the
        // loading overlay, and reloads info for the new stationId with first set to true.
        initGif()
        binding.stationOilNumber.stationEtAmount.setText("")
        binding.confirmInclude.totalText.text = getString(R.string.station_price_paid)
        binding.confirmInclude.discountText.text = ""

        binding.stationKeyBoard.visibility = View.GONE
        binding.stationOilNumber.stationTvM.visibility = View.GONE
        binding.stationOilNumber.stationEtAmountText.visibility = View.VISIBLE
        binding.stationOilNumber.stationSelectBg.setBackgroundResource(
            R.drawable.station_detail_shape_un_select
        )

        binding.stationOilNumber.stationCalculate.stationFlCoupon.visibility =
            View.GONE

        statusBtn("")

        binding.stationFlAd.visibility = View.GONE
        binding.stationLlAd.visibility = View.VISIBLE
        binding.stationEplus.stationEplusRoot.visibility = View.GONE
        getStationMessage(true)
    }

    /**
     * The overlay consumes every touch, so nothing underneath can be tapped while loading; the
     * price observer hides it again.
     */
    private fun initGif() {
        binding.stationIvLoading.visibility = View.VISIBLE
        val gifImageView = binding.stationIvLoading
        com.bumptech.glide.Glide.with(this)
            .asGif()
            .load(R.drawable.station_loding)
            .into(gifImageView)

        gifImageView.setOnTouchListener { _, _ ->
            true
        }
    }

    /**
     * 刷新状态
     */
    private fun refreshEvent(visible: Boolean) {
        // Reloads station info, passing visible as the first flag, and trials a typed amount again
        // so the totals match the new prices.
        getStationMessage(visible)

        //刷新后重新计算价格
        val entranceMoney =
            binding.stationOilNumber.stationEtAmount.text.toString()
        if (entranceMoney.isNotEmpty()) {
            sendTrail(entranceMoney)
        }
    }

    override fun goRetryClick() {
        super.goRetryClick()
        refreshEvent(true)
    }

    override fun netWorkFailure() {
        super.netWorkFailure()
        // A network failure shows the retry state; the retry click and a restored network both
        // reload through refreshEvent(true).
        showStateRetry()
    }

    override fun netWorkSuccess() {
        super.netWorkSuccess()
        refreshEvent(true)
    }

    override fun showNetworkView(isShow: Boolean) {
        super.showNetworkView(isShow)
        showStateRetry()
    }

    override fun onDestroy() {
        // Destroys the banner and clears the limit map and the station history before the base
        // teardown.
        binding.bannerView.destroy()
        minMaxMap.clear()
        stationsStack.clear()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-empty "pay_result" extra in any returned intent starts the payment status query;
        // results without extras are ignored.
        data?.let {
            val result = it.extras ?: return@let
            val payResult = result.getString("pay_result")

            if (!payResult.isNullOrEmpty()) {
                paying()
            }
        }
    }

    override fun onStart() {
        // The banner runs only while the page is started, and onStop stops it.
        binding.bannerView.start()
        super.onStart()
    }

    override fun onStop() {
        binding.bannerView.stop()
        super.onStop()
    }

    override fun injectTarget(): View? = null
}
