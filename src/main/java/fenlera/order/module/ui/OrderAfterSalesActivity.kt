/*
 * Shows a paged after-sales list. initData wires the load-more listener, the adapter and the
 * detail click, then requests page 1. addObserve handles each response from
 * viewModel.orderAfterSalesList. currentPageNum holds the page last requested and decides whether
 * a response replaces or appends to list, which backs the adapter. Network success and retry
 * clicks restart from page 1.
 */
package fenlera.order.module.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.ui.BarHelperConfig
import fenlera.order.module.R
import fenlera.order.module.adapter.OrderAfterSalesAdapter
import fenlera.order.module.bean.OrderAfterSalesItemBean
import fenlera.order.module.databinding.OrderActivityAfterSalesBinding
import fenlera.order.module.http.OrderViewModel

class OrderAfterSalesActivity :
    BaseAppBVMActivity<OrderActivityAfterSalesBinding, OrderViewModel>() {

    companion object {
        /**
         * Launches the screen with no extras; the screen loads its own data.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, OrderAfterSalesActivity::class.java))
        }
    }

    /**
     * Rows received so far. Detail clicks index into it by adapter position, so it must stay in
     * the order last passed to setList.
     */
    private val list = mutableListOf<OrderAfterSalesItemBean>()

    private val mAdapter by lazy {
        OrderAfterSalesAdapter()
    }

    /**
     * Page last requested, starting at 1. It is incremented before each load-more request and
     * reset to 1 by refresh.
     */
    private var currentPageNum = 1

    override fun injectTarget(): View? = null

    override fun createViewModel(): OrderViewModel {
        return OrderViewModel()
    }

    override fun layoutRes() = R.layout.order_activity_after_sales

    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder()
            .setBack(true)
            .setTitle(
                "我的售后",
                titleColorRes = R.color.ensd_main_text,
                isBold = true
            )
            .setBgColor(R.color.app_content_bg)
            .build()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initData()
        addObserve()
    }

    private fun addObserve() {
        // A null or empty first page clears every row and shows the empty view; a null or empty
        // later page keeps the rows and ends loading more.
        viewModel.orderAfterSalesList.observeNonNull(this) { bean ->
            if (bean.list.isNullOrEmpty() && currentPageNum > 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else if (bean.list.isNullOrEmpty()) {
                list.clear()
                mAdapter.setList(list)
                showEmptyView(true)
            } else {
                showEmptyView(false)
                // The first page replaces every row and re-enables load more before checking
                // whether the total is already reached.
                if (currentPageNum == 1) {
                    list.clear()
                    list.addAll(bean.list!!)
                    mAdapter.setList(list)
                    binding.refreshLayout.setNoMoreData(false)
                    // The end is reached when the rows held reach the server total, e.g. 20 rows
                    // after two pages of 10 with total 20.
                    if (list.size >= bean.total) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                } else {
                    // Later pages append, e.g. 10 rows held plus 5 new with total 15 ends load
                    // more.
                    list.addAll(bean.list!!)
                    mAdapter.setList(list)
                    if (list.size >= bean.total) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }
        }
    }

    private fun initData() {
        // Pull-to-refresh is off, so only load more and the network and retry hooks fetch again.
        // Load more also stays off while the rows don't fill the screen.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.order_eb_after_sales_detail)
        // i is the adapter position, used to read the row's orderId from list.
        mAdapter.setOnItemChildClickListener { _, view, i ->
            if (view.id == R.id.order_eb_after_sales_detail) {
                OrderRefundDetailActivity.startActivity(mAdapter.context, list[i].orderId)
            }
        }
        refresh()
    }

    private fun loadMore() {
        // The pre-increment makes currentPageNum and the request name the same new page, e.g. 1
        // becomes 2 before the fetch.
        viewModel.obtainOrderAfterSalesList(++currentPageNum)
    }

    private fun refresh() {
        // Resetting to 1 makes the observer replace the rows rather than append.
        currentPageNum = 1
        viewModel.obtainOrderAfterSalesList(currentPageNum)
    }

    /**
     * A regained connection reloads from the first page.
     */
    override fun netWorkSuccess() {
        super.netWorkSuccess()
        refresh()
    }

    override fun netWorkFailure() {
        super.netWorkFailure()
        // Network failure and the network view both show the retry state, whose click calls
        // refresh through goRetryClick.
        showStateRetry()
    }

    override fun goRetryClick() {
        super.goRetryClick()
        refresh()
    }

    override fun showNetworkView(show: Boolean) {
        super.showNetworkView(show)
        showStateRetry()
    }

    /**
     * Swaps the refresh layout background between the empty-state drawable and transparent.
     */
    override fun showEmptyView(show: Boolean) {
        super.showEmptyView(show)
        if (show) {
            binding.refreshLayout.background =
                ContextCompat.getDrawable(this, R.drawable.order_after_sales_empty_view)
        } else {
            binding.refreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
        }
    }

    override fun onDestroy() {
        // Drops the held rows before the base teardown.
        list.clear()
        super.onDestroy()
    }
}
