/*
 * Shows one tab of coupons for a station, lets the user pick one, and sends the pick over the
 * event bus when confirm is pressed. Station, oil, trial price and any preselected coupon come
 * from a JSON argument; the tab position picks the availability status and the adapter style.
 * Replies from the view model are merged into a local list, and each merge re-marks the
 * preselected coupon while its id is still held. Clicks and page merges both write the shared
 * selection index and the outgoing LiveCouponModel, which is what confirm serializes.
 */
package fenlera.coupon.module.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.google.gson.Gson
import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.common.module.exts.observeNonNull
import fenlera.coupon.module.R
import fenlera.coupon.module.adapter.CouponStationAdapter
import fenlera.coupon.module.databinding.CouponStationFragmentBinding
import fenlera.coupon.module.http.station.CouponStationViewModel
import fenlera.coupon.module.model.CouponStationItemBean
import fenlera.coupon.module.model.LiveCouponModel
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

class CouponStationFragment : BaseAppBVMFragment<CouponStationFragmentBinding, CouponStationViewModel>() {

    private var position: Int = 0
    /**
     * JSON text whose stationId, oilId, trialPrice and couponsId keys, when present, replace the
     * defaults below.
     */
    private var paramJson: String? = null
    private val list: MutableList<CouponStationItemBean> = mutableListOf()
    private lateinit var mAdapter: CouponStationAdapter

    /**
     * Starts at 0 because the first request goes through loadMore(), which raises it to 1 before
     * sending.
     */
    private var currentPageNum = 0

    //选择的优惠券id
    private var couponsId: String? = null

    //选择的优惠券id位置
    private var selectIndex: Int = -1

    /**
     * Outgoing selection; a couponsId of 0 with null types means nothing is chosen.
     */
    private val liveCouponModel by lazy {
        LiveCouponModel()
    }

    private var oilId = "0"    //油品类型id
    private var stationId = "0"    //油站id---string
    private var trialPrice = "0"    //试算价格---string


    override fun initialize(savedInstanceState: Bundle?) {
        initData()
        addObserve()
    }

    private fun initData() {
        if (arguments != null) {
            paramJson = requireArguments().getString("paramJson")
            position = requireArguments().getInt("position", 0)
        }
        // The adapter takes the position at construction, so the arguments must be read before
        // this line, which is why mAdapter is lateinit.
        mAdapter = CouponStationAdapter(position)
        with(binding.refreshLayout) {
            setEnableRefresh(false)
            setEnableLoadMoreWhenContentNotFull(false)
            setOnLoadMoreListener { loadMore() }
        }
        paramJson?.let {
            val map = JSON.parseObject(it)
            if (map != null) {
                map["stationId"]?.let { stationId = it.toString() }
                map["oilId"]?.let { oilId = it.toString() }
                map["trialPrice"]?.let { trialPrice = it.toString() }
                map["couponsId"]?.let { couponsId = it.toString() }
                // A preselected id other than "0" enables confirm before any list arrives, so the
                // earlier choice can be confirmed unchanged.
                if (couponsId != null && couponsId != "0") {
                    setBtnBgColor()
                }
            }
        }
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }

        //确定
        binding.confirmButton.setOnClickListener {
            // The selection is posted as Gson JSON before the dismiss event, so listeners get the
            // choice ahead of the close request.
            LiveEventBus.get<String>("station_coupon_choose").post(Gson().toJson(liveCouponModel))
            LiveEventBus.get<Boolean>("station_coupon_dialog_dismiss").post(true)
        }

        mAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<CouponStationItemBean> {
            override fun onItemClick(holder: Any, item: CouponStationItemBean, index: Int) {
                // On the second tab a click selects nothing; it only disables confirm.
                if (position == 1) {
                    setBtnBgGreyColor()
                } else {
                    if (couponsId != null) {
                        // Dropping the preselected id stops later page merges from re-checking it
                        // over the user's own choice.
                        couponsId = null
                    }

                    //优惠券
                    if (selectIndex != -1) {
                        // Unchecks and clears the previous pick first, so a click moves the check
                        // instead of adding a second one.
                        list[selectIndex].check = false
                        mAdapter.refreshItem(selectIndex, list[selectIndex])
                        liveCouponModel.couponsId = 0
                        liveCouponModel.couponType = null
                        liveCouponModel.activityType = null
                    }
                    // Example: with item 2 checked, clicking 5 unchecks 2 and checks 5. Clicking 2
                    // again unchecks it and skips this branch, and the check below then resets
                    // selectIndex to -1.
                    if (selectIndex != index) {
                        setBtnBgColor()
                        list[index].check = true
                        mAdapter.refreshItem(index, list[index])
                        selectIndex = index
                        liveCouponModel.couponsId = item.couponsId
                        liveCouponModel.couponType = item.couponType
                        if (item.activityType != null)
                            // A null activityType leaves the model's value as it was, which the
                            // block above set to null if a previous pick was cleared; otherwise
                            // the value is passed through toInt() and back to text.
                            liveCouponModel.activityType = item.activityType!!.toInt().toString()
                    }
                    //取消选中
                    if (!list[index].check) {
                        selectIndex = -1
                    }
                }
            }
        })

        // Issues the first page request; with refresh disabled, this is how the first page is
        // loaded.
        loadMore()
    }


    private fun loadMore() {
        currentPageNum += 1
        viewModel.obtainStationCouponList(oilId, checkCouponStatus(), stationId, trialPrice, currentPageNum)
    }

    private fun checkCouponStatus(): Int {
        var status = 0
        //可用 1  不可用 0
        when (position) {
            0 -> status = 1
            // Positions other than 0 and 1 also give status 0.
            1 -> status = 0
        }
        return status
    }

    private fun setBtnBgColor() {
        // Enables confirm and sets its normal fill; setBtnBgGreyColor below is the disabled
        // counterpart.
        binding.confirmButton.setNormalBgColor(Color.parseColor("#FF8E56"))
        binding.confirmButton.isEnabled = true
    }

    private fun setBtnBgGreyColor() {
        binding.confirmButton.setNormalBgColor(Color.parseColor("#CCCCCC"))
        binding.confirmButton.isEnabled = false
    }

    private fun addObserve() {
        // Tab changes broadcast the pager index, so every instance toggles confirm: 0 enables it,
        // 1 disables it, and other values leave it unchanged.
        LiveEventBus.get("coupon_on_page_selected", Int::class.java).observe(this) {
            when (it) {
                0 -> {
                    setBtnBgColor()
                }
                1 -> {
                    setBtnBgGreyColor()
                }
            }
        }


        viewModel.couponStationList.observeNonNull(this) {
            val items = it.list
            // An empty later page ends paging and keeps the list; an empty first page clears the
            // list and shows the empty background.
            if (items.isNullOrEmpty()) {
                if (currentPageNum > 1) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    list.clear()
                    mAdapter.refreshItems(list)
                    showEmptyView(true)
                }
            } else {
                showEmptyView(false)
                if (currentPageNum == 1) {
                    list.clear()
                    list.addAll(items)
                    // Re-applies the preselected coupon after the list is replaced and before the
                    // adapter refresh, so it shows as checked; selectIndex ends at the index
                    // indexOf returns for the last matching bean.
                    couponsId?.let { ids ->
                        list.filter {
                            // Ids are compared as text, since the preselected id came from the
                            // JSON as a string.
                            ids ==(it.couponsId.toString())
                        }.forEach { bean ->
                            selectIndex = list.indexOf(bean)
                            list[selectIndex].check = true
                            liveCouponModel.couponsId = bean.couponsId
                            liveCouponModel.couponType = bean.couponType
                            bean.activityType?.let {
                                liveCouponModel.activityType = it.toInt().toString()
                            }
                            setBtnBgColor()
                        }
                    }
                    mAdapter.refreshItems(list)

                    with(binding.refreshLayout) {
                        // Resets the footer after an earlier end of paging; paging stops once the
                        // loaded count equals the server total.
                        setNoMoreData(false)
                        if (list.size == it.total) {
                            finishRefreshWithNoMoreData()
                        } else {
                            finishRefresh()
                        }
                    }

                } else {
                    list.addAll(items)
                    // Matching runs over the whole list, not just the new page, so an earlier
                    // match is written again on each page while couponsId is held.
                    couponsId?.let { ids ->
                        list.filter {
                            ids ==(it.couponsId.toString())
                        }.forEach { bean ->
                            selectIndex = list.indexOf(bean)
                            list[selectIndex].check = true
                            liveCouponModel.couponsId = bean.couponsId
                            liveCouponModel.couponType = bean.couponType
                            bean.activityType?.let {
                                liveCouponModel.activityType = it.toInt().toString()
                            }
                            setBtnBgColor()
                        }
                    }
                    mAdapter.refreshItems(list)

                    with(binding.refreshLayout) {
                        if (list.size == it.total) {
                            finishLoadMoreWithNoMoreData()
                        } else {
                            finishLoadMore()
                        }
                    }
                }
            }
        }
    }

    override fun injectTarget(): View? = null
    override fun createViewModel() = CouponStationViewModel()
    override fun layoutRes() = R.layout.coupon_station_fragment

    override fun showEmptyView(isEmpty: Boolean) {
        super.showEmptyView(isEmpty)
        // The empty image becomes the refresh layout's background; a non-empty list restores a
        // transparent one.
        if (isEmpty) {
            binding.refreshLayout.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.coupon_empty_view
            )
        } else {
            binding.refreshLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.transparent
                )
            )
        }

    }

}
