/*
 * Runs a paged station-name search and shows the results in a list with load-more. search stores
 * the query, resets to page 1 and asks MeSearchViewModel for it; later pages come from the
 * load-more listener, which increments currentPage before it requests. Every response arrives
 * through the searchItemDto observer, which replaces or appends to indexItems depending on
 * currentPage, so currentPage must be set before each request. Tapping a row opens that station's
 * detail page, and an empty first page swaps in the not-found layout.
 */
package fenlera.me.module.search

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager

import androidx.recyclerview.widget.LinearLayoutManager

import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.utils.MapGoUtils
import fenlera.me.module.R
import fenlera.me.module.adapter.SearchStationAdapter
import fenlera.me.module.databinding.MeSearchStationFragmentBinding
import fenlera.me.module.http.MeSearchViewModel
import fenlera.me.module.model.SearchItem
import fenlera.station.export.router.StationServiceUtil
import fenlera.uikit.module.recyclerview.SpaceItemDecoration

class MeSearchStationFragment : BaseAppBVMFragment<MeSearchStationFragmentBinding, MeSearchViewModel>() {
    /**
     * Last non-empty query; stays null until search receives text, and every later page or retry
     * request reuses it.
     */
    private var stationName: String? = null
    private var currentPage = 1
    private val indexAdapter: SearchStationAdapter by lazy { SearchStationAdapter() }
    /**
     * The same list is passed to setList on each update, so adapter positions match indexes into
     * it, which the row click listener relies on.
     */
    var indexItems: MutableList<SearchItem> = mutableListOf()

    private fun addObserve() {
        observeNonNull(viewModel.searchItemDto, this) {
            // A null or empty later page ends paging; on page 1 it clears every shown result and
            // switches to the empty view.
            if (it.list.isNullOrEmpty()) {
                if (currentPage > 1) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    return@observeNonNull
                }
                indexItems.clear()
                indexAdapter.setList(indexItems)
                showEmptyView(true)
                return@observeNonNull
            }
            showEmptyView(false)
            // Page 1 replaces the results and clears any earlier no-more-data flag, so a new query
            // can page again after the previous one reached its end.
            if (currentPage == 1) {
                indexItems.clear()
                indexItems.addAll(it.list!!)
                indexAdapter.setList(indexItems)
                binding.refreshLayout.setNoMoreData(false)
                // The end is detected by count, not by a short page: with a total of 25 and 10
                // items per page, size goes 10, 20, 25 and only the third response stops further
                // loading.
                if (indexItems.size == it.total) {
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                } else {
                    binding.refreshLayout.finishRefresh()
                }
            } else {
                indexItems.addAll(it.list!!)
                indexAdapter.setList(indexItems)
                if (indexItems.size == it.total) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    private fun onLoadMore() {
        stationName?.let {
            viewModel.getStationByName(currentPage, it)
        }
    }

    private fun onRefresh() {
        sendRequest()
    }

    private fun sendRequest() {
        stationName?.let {
            viewModel.getStationByName(currentPage, it)
        }
    }


    /**
     * Retry re-sends currentPage rather than page 1, so a failed load-more is retried at the same
     * page.
     */
    override fun goRetryClick() {
        super.goRetryClick()
        onRefresh()
    }

    override fun createViewModel(): MeSearchViewModel {
        return MeSearchViewModel()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)//软键盘不遮挡
        addObserve()
        binding.recyclerView.adapter = indexAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val itemDecoration = SpaceItemDecoration(10)
        binding.recyclerView.addItemDecoration(itemDecoration)
        binding.recyclerView.setHasFixedSize(true)
        indexAdapter.setOnItemClickListener { _, _, position ->
            StationServiceUtil.navigateStationDetailPage(requireContext(), indexItems[position].stationId.toString())
        }
        indexAdapter.listener {
           MapGoUtils.openLocalNavigation(requireActivity(),it)
       }
        // Pull-to-refresh is switched off, so the refresh listener below only runs if refresh is
        // enabled elsewhere; load-more stays active.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnRefreshListener {
            currentPage = 1
            onRefresh()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // The page is bumped before the request so the observer sees currentPage > 1 and
            // appends instead of replacing.
            currentPage++
            onLoadMore()
        }
    }

    override fun injectTarget(): View? {
        return binding.nestedScrollView
    }


    override fun layoutRes(): Int {
        return R.layout.me_search_station_fragment
    }

    override fun netWorkFailure() {
        super.netWorkFailure()
        showStateRetry()
    }

    override fun netWorkSuccess() {
        super.netWorkSuccess()
        // Re-requests the current page for the last query once the network returns; before any
        // search stationName is null and nothing is sent.
        sendRequest()
    }

    fun search(text: String) {
        currentPage = 1
        // Blank text leaves stationName and the shown list untouched, though currentPage has
        // already been set back to 1.
        if (!TextUtils.isEmpty(text)) {
            indexAdapter.matcherStr(mutableListOf(text))
            stationName = text
            viewModel.getStationByName(1, text)
        }
    }

    override fun showEmptyView(isEmpty: Boolean) {
        super.showEmptyView(isEmpty)
        // An empty result shows the me_not_search layout in place of the list; any other call
        // brings the content view back.
        if (isEmpty) {
            showStateEmpty(R.layout.me_not_search)
        } else {
            showContentView(true)
        }
    }


}
