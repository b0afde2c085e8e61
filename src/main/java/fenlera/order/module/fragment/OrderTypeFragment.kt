/*
 * Shows one tab of a paged order list. It asks OrderViewModel for pages using a status value
 * chosen by the tab index, then replaces or appends rows as each page arrives. Tapping a row opens
 * the order detail. Tapping the row's action button either continues payment for orders with
 * status 0 or opens the refund detail screen. Pay-service callbacks and a LiveEventBus channel
 * both lead to paying(), which shares bizNo, payOrderNo and isShowPaying with pay(). A countdown
 * updates one row's button text and reloads the list when it finishes.
 */
package fenlera.order.module.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.gson.Gson
import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.TimeUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.order.export.router.OrderServiceUtil
import fenlera.order.module.R
import fenlera.order.module.adapter.OrderTypeAdapter
import fenlera.order.module.bean.OrderItemBean
import fenlera.order.module.databinding.OrderFragmentTypeBinding
import fenlera.order.module.http.OrderViewModel
import fenlera.order.module.ui.OrderRefundDetailActivity
import fenlera.order.utils.OrderCountdown
import fenlera.order.utils.OrderCountdownListener
import fenlera.pay.export.router.PayServiceUtil
import fenlera.pay.export.router.model.MiniProgramDto
import fenlera.pay.export.router.model.PayResultDto
import fenlera.uikit.module.component.ComponentCallbackHandling
import fenlera.uikit.module.component.ComponentResultJson
import fenlera.uikit.module.component.ComponentResultJsonUtil
import fenlera.uikit.module.round.RoundTextView
import fenlera.web.export.model.LivePayResult
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.ArrayList

class OrderTypeFragment : BaseAppBVMFragment<OrderFragmentTypeBinding, OrderViewModel>() {

    /**
     * Tab index, read from the pager arguments in initData; checkOrderStatus turns it into the
     * request status.
     */
    private var position = 0
    //已展示列表
    private val list: ArrayList<OrderItemBean> = arrayListOf()

    //页标
    private var currentPageNum = 1

    //适配器
    private val mAdapter: OrderTypeAdapter by lazy { OrderTypeAdapter() }

    //点击的第几项
    private var clickPosition = 0

    //待支付订单需要展示倒计时的索引
    var countDownPosition = 0

    //待支付按钮
    var eb: RoundTextView? = null

    override fun injectTarget(): View? {
        return null
    }

    override fun createViewModel(): OrderViewModel {
        return OrderViewModel()
    }

    override fun layoutRes(): Int {
        return R.layout.order_fragment_type
    }

    /**
     * bizNo and payOrderNo are written by the pay callback or the bus event and read by paying();
     * isShowPaying blocks a second check until the pending one calls back.
     */
    private var payOrderNo: String? = null
    private var bizNo: String? = null
    private var isShowPaying = false
    override fun initialize(savedInstanceState: Bundle?) {
        initData()
        addObserve()
    }

    //页面索引对应的订单状态请求参数
    private fun checkOrderStatus(): Int {
        // Tab 0 and any index above 2 both request 5, tab 1 requests 0 and tab 2 requests 2.
        return when (position) {
            0 -> {
                5
            }
            1 -> {
                0
            }
            2 -> {
                2
            }
            else -> {
                5
            }
        }
    }

    private fun addObserve() {
        // Each emission is one page; currentPageNum decides whether it replaces the rows (page 1)
        // or is appended.
        observeNonNull(viewModel.orderList, this) {
            val orderList = it.list
            // A null or empty first page clears the shown list and shows the empty view; an empty
            // later page keeps the rows and ends loading more.
            if (orderList.isNullOrEmpty()) {
                if (currentPageNum > 1) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    return@observeNonNull
                }
                //没数据
                list.clear()
                mAdapter.setList(list)
                showEmptyView(true)
                return@observeNonNull
            }

            showEmptyView(false)
            //有数据
            if (currentPageNum == 1) {
                //不是加载更多
                list.clear()

                list.addAll(orderList)
                mAdapter.setList(list)
                // Clearing the no-more-data flag first lets a fresh page 1 allow loading more
                // again after an earlier page had ended it.
                binding.refreshLayout.setNoMoreData(false)
                // The end is found by matching the shown count to the server total: 10 rows with
                // total 10 stops loading, while total 25 keeps it open.
                if (list.size == it.total) {
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                } else {
                    binding.refreshLayout.finishRefresh()
                }
                // The countdown restarts on every first page with the time left for the row at
                // countDownPosition, which is 0 unless set from outside.
                orderCountdown.start(countdownListener, calculateTime(list[countDownPosition]))
            } else {
                //加载更多显示
                list.addAll(orderList)
                mAdapter.setList(list)
                if (list.size == it.total) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    private val orderCountdown: OrderCountdown by lazy {
        OrderCountdown()
    }

    /**
     * Gives the TimeUtils.diff of the server's now and closeTime. It returns 0 for orders whose
     * status is not 0 or that lack either time.
     */
    private fun calculateTime(orderBean: OrderItemBean): Long {
        val orderStatus = orderBean.orderStatus
        if (orderStatus != 0) {
            return 0
        }
        val now = orderBean.now
        val closeTime = orderBean.closeTime
        if (now == null || closeTime == null) {
            return 0
        }
        return TimeUtils.diff(now, closeTime)
    }

    private val countdownListener: OrderCountdownListener = object : OrderCountdownListener {
        override fun onChange(time: Long) {
            // The adapter reports through the lambda whether that row can show a countdown; if it
            // cannot, the timer is cancelled.
            mAdapter.updateCountdownButton(countDownPosition) {
                if (it) {
                    // The button is looked up on every tick because rows can be rebound;
                    // getViewByPosition may return null, hence the nullable cast.
                    eb = mAdapter.getViewByPosition(countDownPosition, R.id.eb_after_sales) as RoundTextView?
                    eb?.text = requireContext().getString(R.string.order_page_pay, TimeUtils.stampToDate(time, "mm:ss"))
                } else {
                    orderCountdown.cancel()
                }
            }
        }

        override fun onFinish() {
            // When time runs out, page 1 is reloaded with the countdown flag passed to the view
            // model.
            refresh(true)
        }

    }


    private fun initData() {
        position = FragmentPagerItem.getPosition(arguments)
        val refreshLayout = binding.refreshLayout
        //刷新
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Indexes the fragment's list, which matches the adapter data because the adapter
                // is always set from it.
                list[position].orderId?.let { OrderServiceUtil.navigateOrderDetailPage(it) }
            }
        })
        mAdapter.addChildClickViewIds(R.id.eb_after_sales)
        mAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                if (view.id == R.id.eb_after_sales) {
                    clickPosition = position
                    if (list[clickPosition].orderStatus == 0) {
                        //待支付
                        StoreUtils.getInstance().put("MiniProgramCustomScenes", 3)
                        pay()
                    } else {
                        //退款售后
                        OrderRefundDetailActivity.startActivity(requireContext(), list[clickPosition].orderId!!)
                    }
                }
            }
        })

        LiveEventBus.get("pay_unite_notice_result", LivePayResult::class.java).observe(this, {
            // Only the tab whose index equals the stored pay_current_index handles the result; the
            // default of -1 matches no tab.
            val position = FragmentPagerItem.getPosition(arguments)
            val payCurrentIndex = StoreUtils.getInstance().getInt("pay_current_index", -1) ?: -1
            if (it.customScenes == 3 && position == payCurrentIndex) {
                when (it.payType) {
                    2 -> {
                        // For payType 2 the mini-program JSON is parsed: missing data shows a
                        // cancel toast, and otherwise its ids are kept for paying(). Types 3 and 4
                        // go straight to paying(), and other types are ignored.
                        val result = Gson().fromJson<MiniProgramDto>(it.miniProgramJson, MiniProgramDto::class.java)
                        if (result.data == null) {
                            ToastUtils.showToast("支付取消")
                        } else {
                            bizNo = result.data?.bizNo
                            payOrderNo = result.data?.payOrderNo
                            paying()
                        }
                    }
                    3 -> {
                        paying()
                    }
                    4 -> {
                        paying()
                    }
                }
            }
        })


    }

    private fun loadMore() {
        // The page number is incremented before the request, so later emissions are treated as
        // appended pages.
        viewModel.obtainOrderList(checkOrderStatus(), ++currentPageNum)
    }

    private fun pay() {
        // checkBtn marks a row whose payment is under way, so repeat taps do nothing until
        // paying() clears it; a row without merchantProductId returns before it is marked.
        if (!list[clickPosition].checkBtn) {
            val merchantProductId = list[clickPosition].merchantProductId
            if (merchantProductId == null) {
                return
            }
            list[clickPosition].checkBtn = true

            val map: MutableMap<String, Any?> = mutableMapOf()
            map["payScenes"] = 3//支付场景
            map["payEntrance"] = 2//支付入口
            map["merchantProductId"] = merchantProductId
            map["orderId"] = list[clickPosition].orderId!!
            map["callbackId"] = "fenlera.home.module.ui.HomeMainActivity"
            val resultJson = ComponentResultJsonUtil.toResultJson(jsonBean = map)

            PayServiceUtil.doContinuePay(requireActivity(), resultJson, object :
                ComponentCallbackHandling<String> {
                override fun callback(rawResult: String) {
                    val componentResultJson = ComponentResultJson(rawResult)
                    val result = Gson().fromJson<PayResultDto>(componentResultJson.json, PayResultDto::class.java)
                    bizNo = result.bizNo
                    payOrderNo = result.payOrderNo
                    // After the pay service replies, its ids are kept and the list reloads from
                    // page 1.
                    refresh()
                }
            })
        }

    }

    private fun paying() {
        if (!isShowPaying) {
            isShowPaying = true
            val map: MutableMap<String, Any?> = mutableMapOf()
            map["payEntrance"] = 2
            map["payScenes"] = 3
            map["bizNo"] = bizNo ?: ""
            map["payOrderNo"] = payOrderNo ?: ""
            // The stored handoff code is sent along, or an empty string when none is stored.
            val payH5ToMiniCode = StoreUtils.getInstance().getString("handoff_zfb_mini_program", "") ?: ""
            map["payH5ToMiniCode"] = payH5ToMiniCode
            val resultJson = ComponentResultJsonUtil.toResultJson(jsonBean = map)

            PayServiceUtil.checkingPaying(this, resultJson, object : ComponentCallbackHandling<String> {
                override fun callback(rawResult: String) {
                    val componentResultJson = ComponentResultJson(rawResult)
                    isShowPaying = false
                    // On code 205 the tapped row's checkBtn is cleared so it can be paid again;
                    // the size check guards against a list that was reloaded in the meantime.
                    if (componentResultJson.code == 205) {
                        if (list.size > 0 && list.size > clickPosition) {
                            list[clickPosition].checkBtn = false
                        }
                    }
                }

            })
        }
    }

    private fun refresh(isCountDown: Boolean = false) {
        // Resets paging so the next emission replaces the rows instead of appending.
        currentPageNum = 1
        viewModel.obtainOrderList(checkOrderStatus(), currentPageNum, isCountDown)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        val isLogin = StoreUtils.getInstance().getBoolean("is_login", false)
        if (isLogin == true) {
            refresh()
            // A non-empty stored handoff code makes the tab check the payment state each time it
            // resumes while logged in.
            if (!TextUtils.isEmpty(StoreUtils.getInstance().getString("handoff_zfb_mini_program", "") ?: "")) {
                paying()
            }

        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // The flag is cleared before paying(), so one stored value triggers one check; any
            // exception is printed and swallowed.
            if (!TextUtils.isEmpty(StoreUtils.getInstance().getString("handoff_yee_bank", "") ?: "")) {
                StoreUtils.getInstance().put("handoff_yee_bank", "")
                paying()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops ticks that would otherwise reach the adapter and binding after the view is gone.
        orderCountdown.cancel()
    }

    override fun showEmptyView(isShow: Boolean) {
        super.showEmptyView(isShow)
        if (isShow) {
            // The empty state is drawn as the refresh layout's background and is replaced by a
            // transparent colour when rows exist.
            binding.refreshLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.order_empty_view)
        } else {
            binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.transparent))
        }
    }

}
