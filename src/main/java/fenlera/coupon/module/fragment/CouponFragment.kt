/*
 * Shows one tab of a paged coupon list: the tab position picks the status sent to the view model,
 * and each page reply is merged into a local list that is pushed to the adapter. Loading starts
 * from refresh(), which is called on resume, on network success, on retry and, for the first tab
 * only, on a bus event. Pull-to-refresh is off, so further pages come only from load-more. The
 * page counter is shared by the request methods and the observer, which reads it to decide whether
 * a reply replaces the list or extends it.
 */
package fenlera.coupon.module.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem
import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.common.module.exts.observeNonNull
import fenlera.coupon.module.R
import fenlera.coupon.module.adapter.CouponAdapter
import fenlera.coupon.module.databinding.CouponFragmentBinding
import fenlera.coupon.module.http.coupon.CouponViewModel
import fenlera.coupon.module.model.CouponItemBean
import com.jeremyliao.liveeventbus.LiveEventBus

class CouponFragment : BaseAppBVMFragment<CouponFragmentBinding, CouponViewModel>() {

    /**
     * Tab index read from the pager arguments; it fixes both the requested status and whether the
     * refresh event applies.
     */
    private var position: Int = 0
    /**
     * Backing list that holds every loaded item; the adapter is always handed this whole list,
     * never a single page.
     */
    private val list: MutableList<CouponItemBean> = mutableListOf()
    private val mAdapter by lazy {
        CouponAdapter()
    }

    /**
     * Page last requested; the observer reads it to tell a first page from a later one, so it must
     * be set before each request.
     */
    private var currentPageNum = 1

    override fun initialize(savedInstanceState: Bundle?) {
        initData()
        addObserve()
    }

    private fun initData() {
        position = FragmentPagerItem.getPosition(arguments)

        with(binding.refreshLayout) {
            setEnableRefresh(false)
            setEnableLoadMoreWhenContentNotFull(false)
            setOnLoadMoreListener { loadMore() }
        }

        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = mAdapter
        }
        // Only the first tab reacts to this event; the other tabs reload on resume or retry.
        LiveEventBus.get("coupon_refresh", Boolean::class.java).observe(this) {
            if (position == 0) {
                refresh()
            }
        }
    }

    private fun refresh() {
        // Resetting to 1 makes the observer replace the list instead of appending to it.
        currentPageNum = 1
        viewModel.obtainCouponList(checkCouponStatus(), currentPageNum)
    }

    private fun loadMore() {
        currentPageNum += 1
        viewModel.obtainCouponList(checkCouponStatus(), currentPageNum)
    }

    /**
     * Maps tabs 0, 1 and 2 to status 1, 3 and 5; any other position falls back to 1.
     */
    private fun checkCouponStatus(): Int {
        var status = 1
        when (position) {
            0 -> status = 1
            1 -> status = 3
            2 -> status = 5
        }
        return status
    }


    private fun addObserve() {

        viewModel.couponList.observeNonNull(this) {
            val items = it.list
            // An empty later page ends paging and keeps what is shown; an empty first page clears
            // everything shown and shows the empty background.
            if (items.isNullOrEmpty() && currentPageNum > 1) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else if (items.isNullOrEmpty()) {
                list.clear()
                mAdapter.refreshItems(list)
                showEmptyView(true)
            } else {
                showEmptyView(false)
                if (currentPageNum == 1) {
                    list.clear()
                    list.addAll(items)
                    mAdapter.refreshItems(list)

                    with(binding.refreshLayout) {
                        // Clears a no-more-data state left by an earlier paging run, so load-more
                        // works again after a refresh.
                        setNoMoreData(false)
                        // Paging ends once the loaded count equals the server total; for example,
                        // a total of 25 with pages of 10 stops after the third page (10, 20, 25).
                        if (list.size == it.total) {
                            finishRefreshWithNoMoreData()
                        } else {
                            finishRefresh()
                        }
                    }

                } else {
                    list.addAll(items)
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
    override fun createViewModel() = CouponViewModel()
    override fun layoutRes() = R.layout.coupon_fragment

    override fun netWorkSuccess() {
        super.netWorkSuccess()
        refresh()
    }

    override fun netWorkFailure() {
        super.netWorkFailure()
        // A failure shows the retry state, whose click comes back through goRetryClick.
        showStateRetry()
    }

    override fun goRetryClick() {
        super.goRetryClick()
        refresh()
    }

    /**
     * Reloads the first page each time the fragment resumes, replacing any later pages already
     * loaded.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        refresh()
    }

    override fun showNetworkView(show: Boolean) {
        super.showNetworkView(show)
        showStateRetry()
    }

    override fun showEmptyView(isEmpty: Boolean) {
        super.showEmptyView(isEmpty)
        if (isEmpty) {
            // The empty state is drawn as the refresh layout's background and is cleared to
            // transparent when items arrive.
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
