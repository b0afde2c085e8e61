/*
 * Shows a non-cancelable dialog that lists payment channels for buying the plus membership, lets
 * the user pick one, and starts payment through it. Injected arguments fill ePlusItemDtos and the
 * price fields. The confirm button first asks the order service whether an order is waiting, then
 * goCreatePay either hands the parameters to a mini program or asks PayViewModel to create an
 * order. The isOpenEPlus observer receives that order, saves bizNo and payOrderNo, and launches
 * the matching payment SDK. ePlusPaying then reports those numbers through actionCallback as JSON
 * with an action code.
 */
package fenlera.pay.module.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alipay.sdk.app.PayTask
import io.reactivex.disposables.Disposable
import fenlera.common.module.base.BaseAppBVMDialogFragment
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.common.module.utils.WxUtil
import fenlera.order.export.router.OrderServiceUtil
import fenlera.pay.export.router.model.PayEPlusItemDto
import fenlera.pay.export.router.model.PayEPlusSuccessModel
import fenlera.pay.module.R
import fenlera.pay.module.adapter.PayEPlusAdapter
import fenlera.pay.module.databinding.PayEplusBuyDialogBinding
import fenlera.pay.module.http.PayViewModel
import fenlera.pay.module.utils.PaymentUtils
import fenlera.uikit.module.component.ComponentResultJson
import fenlera.uikit.module.component.ComponentResultJsonUtil
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter
import fenlera.uikit.module.recyclerview.SpaceItemDecoration
import fenlera.web.export.router.WebServiceUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import com.unionpay.UPPayAssistEx

/**
 * 开通plus
 */
@Route(path = "/pay/ui/eplus")
class PayEplusBuyDialog :
        BaseAppBVMDialogFragment<PayEplusBuyDialogBinding, PayViewModel>() {
    
    /**
     * Raw channel list from the router arguments. When it is null, nothing is preselected and the
     * shown list stays empty.
     */
    @JvmField
    @Autowired(name = "eEPlusList")
    var ePlusList: ArrayList<PayEPlusItemDto>? = null
    
    /**
     * 优惠价格
     */
    @JvmField
    @Autowired(name = "salePrice")
    var mSalePrice: String = "22.99"
    
    /**
     * 原价
     */
    @Autowired(name = "oriPrice")
    @JvmField
    var mOriPrice: String = ""
    
    /**
     * 商品id
     */
    @Autowired(name = "goodsId")
    @JvmField
    var mGoodsId: String = ""
    
    /**
     * plus账期
     */
    @JvmField
    @Autowired(name = "eplusGoodMonth")
    var eplusGoodMonth: String = ""
    
    
    /**
     * 商品名字
     */
    @JvmField
    @Autowired(name = "goodsName")
    var mGoodsName: String = ""
    
    /**
     * Order numbers from the last successful create-order response. ePlusPaying sends nothing
     * while either is null or empty.
     */
    private var bizNo: String? = null
    private var payOrderNo: String? = null
    private val stationEplusAdapter by lazy { PayEPlusAdapter() }
    /**
     * Working list of channels shown by the adapter. Item clicks change isCheck on these entries
     * by position.
     */
    private var ePlusItemDtos: ArrayList<PayEPlusItemDto> = arrayListOf()
    /**
     * Currently selected channel. goCreatePay does nothing while it is null.
     */
    private var bugEPlus: PayEPlusItemDto? = null
    
    private var expand = false // 展开 true,折叠 false
    
    override fun getLayoutId() = R.layout.pay_eplus_buy_dialog
    
    override fun initialize(savedInstanceState: Bundle?) {
        // Back press and outside taps cannot close the dialog, so it closes through dismiss in
        // closeIcon or the payment paths.
        isCancelable = false
        ePlusList?.let {
            // Every item whose lastTimePayWay equals "1" is checked and enables the button. If
            // several match, bugEPlus ends up as the last of them in list order.
            it.forEach { ePlusItemDto ->
                if (ePlusItemDto.lastTimePayWay == "1") {
                    statusBtn(true)
                    ePlusItemDto.isCheck = true
                    bugEPlus = ePlusItemDto
                }
            }
            ePlusItemDtos.addAll(it)
            // This runs before initAdapter, but its height change is posted, so it executes after
            // the adapter is attached.
            initOpenExpand()
        }
        
        initAdapter()
        initClick()
        addObserve()
    }
    
    override fun onDestroy() {
        // Detaches the adapter before the base class teardown, so the RecyclerView no longer
        // references it.
        binding.eplusRecycler.adapter = null
        super.onDestroy()
    }
    
    /**
     *支付宝支付
     */
    private fun aliPay(payBugPlus: PayEPlusSuccessModel) {
        // The activity is captured here on the main thread because the PayTask call below runs on
        // an IO thread.
        val activity = requireActivity()
        Observable.create<String> {
            // PayTask.pay blocks until the Alipay flow ends, which is why the Observable
            // subscribes on Schedulers.io(). The returned result string is emitted but never
            // inspected.
            val ali = PayTask(activity).pay(payBugPlus.appPayBody, true)
            it?.run {
                onNext(ali)
                onComplete()
            }
        }.subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
        subscribe(object : Observer<String> {
            // Holds only the failure JSON built in onError. The success path never sets it.
            var result: String? = null
            
            override fun onSubscribe(d: Disposable) {
            }
            
            override fun onNext(t: String) {
            }
            
            // Reports action 1 whatever result string Alipay returned. The error path sends
            // a failure result to actionCallback.
            override fun onComplete() {
                ePlusPaying(1)
            }
            
            override fun onError(e: Throwable) {
                result = ComponentResultJsonUtil.toResultJson(
                        code = 400,
                        msg = "支付失败",
                        jsonBean = LinkedHashMap<String, String>()
                )
                result?.let { actionCallback?.invoke(it) }
            }
        })
    }
    
    /**
     * Sets the RecyclerView height to num rows measured from its first child. For example, a 120
     * px first row with num 4 gives 480 px. Rows are taken as equal height, and if no child is
     * laid out yet the height stays unchanged.
     */
    private fun openExpand(num: Int) {
        val params: ViewGroup.LayoutParams = binding.eplusRecycler.layoutParams
        binding.eplusRecycler.getChildAt(0)?.let {
            params.height = it.height * num
            binding.eplusRecycler.layoutParams = params
        }
    }
    
    /**
     * Enables the confirm button and swaps its background. In this class it is only called with
     * true, once a channel is preselected or clicked.
     */
    fun statusBtn(status: Boolean) {
        binding.eplusButton.isEnabled = status
        if (status) {
            binding.eplusButton.setBackgroundResource(R.drawable.pay_detail_eplus_right_confirm_bg)
        } else {
            binding.eplusButton.setBackgroundResource(R.drawable.pay_eplus_confirm_bg2)
        }
    }
    
    private fun initOpenExpand() {
        // Posted so rows are laid out and getChildAt(0) has a height. With 4 or more channels the
        // list is clipped to 4 rows and the toggle shows. With fewer, the list keeps its own
        // height and the toggle is hidden.
        binding.eplusRecycler.post {
            if (ePlusItemDtos.size >= 4) {
                openExpand(4)
                binding.stationTvExpand.visibility = View.VISIBLE
            } else {
                binding.stationTvExpand.visibility = View.GONE
            }
        }
        stationEplusAdapter.notifyDataSetChanged()
    }
    
    private fun isPlusPay() {
        // Checks for a waiting plus order before paying. Action -1 proceeds to goCreatePay and
        // action 1 closes the dialog. Any other action posts pay_continue_to_PLUS on LiveEventBus,
        // but only when code is 205.
        OrderServiceUtil.obtainOrderWaitingPlus(requireActivity()) { s ->
            val handing = ComponentResultJson(s)
            when (handing.action) {
                -1 -> {
                    goCreatePay()
                }
                1 -> {
                    dismiss()
                }
                else -> {
                    if (handing.code == 205) {
                        LiveEventBus.get<Any>("pay_continue_to_PLUS").post("pay_continue_to_PLUS")
                    }
                }
            }
        }
    }
    
    private fun goCreatePay() {
        val productId = bugEPlus?.merchantProductId
        // Without a selected channel, or one lacking merchantProductId, the click does nothing.
        if (productId != null) {
            // LinkedHashMap keeps insertion order, so the query strings built below list keys in
            // the order they are put here.
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["goodId"] = mGoodsId
            params["goodName"] = mGoodsName
            params["oriPrice"] = mOriPrice
            params["salePrice"] = mSalePrice
            params["merchantProductId"] = productId
            when (productId) {
                "0006", "0012", "0019" -> {
                    params["clientType"] = "2"
                    params["sourceType"] = "1"
                    params["isPayMini"] = "0"
                    params["customScence"] = "3"
                    params["adCode"] = StoreUtils.getInstance().getString("adCode", "") ?: ""
                    params["userId"] = StoreUtils.getInstance().getString("user_id", "0") ?: "0"
                    val stringBuilder = StringBuffer()
                    for ((key, value) in params) {
                        // Each pair is prefixed with &, so the query begins with & right after the
                        // ?. For example, goodId 7 and goodName A give
                        // appPay?&goodId=7&goodName=A. Values are appended unencoded.
                        stringBuilder.append("&$key=$value")
                    }
                    StoreUtils.getInstance().put("MiniProgramCustomScenes", 1)
                    StoreUtils.getInstance().put("payEntrance", 1)
                    WxUtil.openMiniProgram(
                            requireContext(),
                            "YOUR_WX_MINI_PROGRAM_ID",
                            "packagePay/pages/appPay/appPay?" + stringBuilder,
                            WxUtil.MINI_PROGRAM_TYPE_VALUE,
                            "miniProgram"
                    )
                    dismiss()
                }
                "0018", "0028" -> {
                    // zfbMiniProgram adds its own fields to the same map and also closes the
                    // dialog.
                    zfbMiniProgram(params)
                }
                else -> {
                    // Any other id creates the order on the server, and the response arrives in
                    // the isOpenEPlus observer.
                    viewModel.openEPlusMember(params)
                }
            }
        }
    }
    
    private fun addObserve() {
        viewModel.isOpenEPlus.observeNonNull(this) { payBuyPlus ->
            payBuyPlus?.let {
                // A null or non-200 code only toasts the server message, if any, and leaves the
                // dialog open so another channel can be tried.
                if (payBuyPlus.code == null || payBuyPlus.code != 200) {
                    payBuyPlus.msg?.let { it1 -> ToastUtils.showToast(it1) }
                } else {
                    // The dialog is dismissed before any SDK launches. Ids other than the three
                    // below just close it.
                    dismiss()
                    val merchantProductId = payBuyPlus.merchantProductId
                    when (merchantProductId) {
                        "0001" -> {
                            // bizNo and payOrderNo are stored before the payment call because
                            // ePlusPaying reads them from these fields.
                            bizNo = payBuyPlus.bizNo
                            payOrderNo = payBuyPlus.payOrderNo
                            aliPay(payBuyPlus)
                        }
                        "0009" -> {
                            bizNo = payBuyPlus.bizNo
                            payOrderNo = payBuyPlus.payOrderNo
                            upPayAssistEx(payBuyPlus)
                            // Reported at once with the default action -1, without waiting for the
                            // UnionPay result.
                            ePlusPaying()
                        }
                        "0011" -> {//农行
                            bizNo = payBuyPlus.bizNo
                            payOrderNo = payBuyPlus.payOrderNo
                            bankABCCaller(payBuyPlus)
                            // Also reported at once with action -1, even when bankABCCaller
                            // launched nothing because appPayBody was null.
                            ePlusPaying()
                        }
                    }
                }
            }
        }
    }
    
    private fun initAdapter() {
        binding.apply {
            // Shows the sale price, which stays 22.99 unless the salePrice argument replaced it.
            stationTvEplusPrice.setMiddleText(mSalePrice)
            eplusDescribe.text = requireActivity().getString(
                    R.string.pay_buy_eplus_describe,
                    eplusGoodMonth
            )
            stationEplusAdapter.setItems(ePlusItemDtos)
            eplusRecycler.adapter = stationEplusAdapter
            // Vertical scrolling is disabled, so the height set by openExpand decides how many
            // rows are visible.
            eplusRecycler.layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            val dividerDrawable = SpaceItemDecoration(
                    0,
                    10,
                    35
            )
            eplusRecycler.addItemDecoration(dividerDrawable)
            eplusRecycler.setHasFixedSize(true)
        }
    }
    
    /**
     * Sends actionCallback JSON with bizNo, payOrderNo and the given action. The action is 1 after
     * the Alipay flow completes and -1 for UnionPay and the bank path. It returns silently when
     * either number is missing.
     */
    private fun ePlusPaying(action: Int = -1) {
        val payBuyParams: MutableMap<String, Any> = LinkedHashMap()
        if (bizNo.isNullOrEmpty() || payOrderNo.isNullOrEmpty()) {
            return
        }
        payBuyParams["bizNo"] = bizNo!!
        payBuyParams["payOrderNo"] = payOrderNo!!
        StoreUtils.getInstance().put("payEntrance", 1)
        val jsonString = ComponentResultJsonUtil.toResultJson(
                action = action,
                jsonBean = payBuyParams
        )
        actionCallback?.invoke(jsonString)
    }
    
    private fun initClick() {
        binding.apply {
            // Closing is treated as a failed opening: a toast says so and the dialog closes
            // without any actionCallback.
            closeIcon.setOnClickListener {
                ToastUtils.showToast("会员开通失败")
                dismiss()
            }
            stationTvExpand.setOnClickListener {
                // Expanded shows every row and collapsed returns to 4 rows. The toggle is visible
                // only with at least 4 channels, so with exactly 4 both states have the same
                // height.
                expand = !expand
                if (expand) {
                    openExpand(ePlusItemDtos.size)
                    stationTvExpand.text = "收起"
                } else {
                    openExpand(4)
                    stationTvExpand.text = "全部支付方式"
                }
            }
            eplusButton.setOnClickListener {
                isPlusPay()
            }
        }
        stationEplusAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<PayEPlusItemDto> {
            override fun onItemClick(holder: Any, item: PayEPlusItemDto, position: Int) {
                // The button is enabled and the item's text toasted even when the tapped item is
                // already selected.
                statusBtn(true)
                item.text?.let {
                    ToastUtils.showToast(it)
                }
                item.run {
                    val dto = item
                    if (dto.isCheck) {
                        // run is inline, so this return leaves onItemClick. Tapping the selected
                        // item therefore cannot deselect it.
                        return
                    }
                    // current is always false here because checked items returned above. The
                    // tapped row always ends up checked and every other row unchecked.
                    val current = isCheck
                    ePlusItemDtos.forEach { bigItem ->
                        bigItem.isCheck = false
                    }
                    ePlusItemDtos[position].isCheck = !current
                    bugEPlus = ePlusItemDtos[position]
                    stationEplusAdapter.notifyDataSetChanged()
                }
            }
            
        })
    }
    
    /**
     * 云闪付
     */
    private fun upPayAssistEx(plusSuccessModel: PayEPlusSuccessModel) {
        // Starts the UnionPay flow with the tn from the create-order response. Its result is not
        // handled in this class.
        UPPayAssistEx.startPay(
                requireContext(),
                null,
                null,
                plusSuccessModel.tn,
                "00"
        )
    }
    
    
    /**
     * 农行支付
     */
    private fun bankABCCaller(plusSuccessModel: PayEPlusSuccessModel) {
        plusSuccessModel.appPayBody?.let { info ->
            val isWxAbc = PaymentUtils.isInstallApp(requireActivity())
            StoreUtils.getInstance().put("handoff_abc_bank", "abc_bank")
            if (!isWxAbc) {
                WebServiceUtil.navigateOrderPayPage(
                        1, 4,
                        "农行支付", info
                )
            } else {
                // Splitting on both ? and = makes the third piece the value of the first query
                // parameter. For example, x?token=abc gives [x, token, abc] and passes abc.
                val strArr =
                        info.split("?", "=").toTypedArray()
                val packageName = "example.app"
                val action = "fenlera.station.module.ui.StationDetailActivity"
                //呼转农行
                PaymentUtils.startBankApp(requireActivity(), packageName, action, "pay", strArr[2])
            }
        }
    }
    
    /**
     * Adds client fields and a one-time code to params and stores that code under
     * handoff_zfb_mini_program. It then opens the Alipay mini app with the parameters and closes
     * the dialog.
     */
    fun zfbMiniProgram(params: MutableMap<String, Any>) {
        params["clientType"] = "2"
        params["sourceType"] = "1"
        params["customScence"] = "3"
        params["adCode"] = StoreUtils.getInstance().getString("adCode", "") ?: ""
        params["userId"] = StoreUtils.getInstance().getString("user_id", "0") ?: "0"
        // The code is userId followed by the current epoch millis. For example, userId 42 at
        // 1700000000000 gives 421700000000000.
        params["payH5ToMiniCode"] = (params["userId"]
                .toString() + (System.currentTimeMillis()).toString())
        StoreUtils.getInstance().put(
                "handoff_zfb_mini_program",
                params["payH5ToMiniCode"]
        )
        val stringBuilder = StringBuffer()
        for ((key, value) in params) {
            // Here each pair ends with &, so the query has a trailing & and no leading one, unlike
            // goCreatePay. The query goes to openZFBMiniProgram as its own argument, not appended
            // to the page path.
            stringBuilder.append("$key=$value&")
        }
        StoreUtils.getInstance().put("MiniProgramCustomScenes", 1)
        StoreUtils.getInstance().put("payEntrance", 1)
        StoreUtils.getInstance().put("isCreateInt", "2")
        WxUtil.openZFBMiniProgram(
                requireContext(),
                "YOUR_ALIPAY_MINI_APP_ID",
                "packagePay/pages/appPay/appPay",
                stringBuilder.toString()
        )
        dismiss()
    }
    
    /**
     * These base class callbacks are left empty, so calling them has no effect on this dialog.
     */
    override fun backPress(data: Any?) {
    }
    
    override fun finishPage(data: Any?) {
    }
    
    override fun navigate(page: Any) {
    }
    
    /**
     * Builds the view model directly with its no-argument constructor.
     */
    override fun createViewModel(): PayViewModel {
        return PayViewModel()
    }
}
