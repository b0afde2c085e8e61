/*
 * Shows the user's saved stations as a paged list filtered by oil type, brand and ordering rule.
 * Filter options arrive from getCommCode through codeMapsDto, and pages arrive from
 * getOilStatCollect through collectItemDto, whose observer replaces collectItems on page 1 and
 * appends on later pages. currentPage, oilId, orderingRule, oilBrands and firstRefresh form the
 * request state that sendRequest reads. initialize runs setPreference first so a stored preferred
 * oil replaces the defaults, and onResume reloads page 1 each time the screen returns.
 */
package fenlera.me.module.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.widgets.filter.FilterItemView
import fenlera.common.module.widgets.filter.FilterSuspendedItemDto
import fenlera.me.module.R
import fenlera.me.module.adapter.MeCollectAdapter
import fenlera.me.module.databinding.MeCollectActivityBinding
import fenlera.me.module.http.MeViewModel
import fenlera.me.module.model.CollectItem
import fenlera.station.export.router.StationServiceUtil

class MeCollectActivity : BaseAppBVMActivity<MeCollectActivityBinding, MeViewModel>(),
    FilterItemView.ResultOnClickListener {

    /**
     * The item click handler indexes this list by adapter position, so it must stay in step with
     * the rows; setList is called with it after every change.
     */
    private var collectItems = arrayListOf<CollectItem>()
    private val meCollectAdapter: MeCollectAdapter by lazy {
        MeCollectAdapter()
    }
    /**
     * Passed straight to getOilStatCollect; initialize and both filter callbacks set it false, and
     * the refresh-layout listeners set it true.
     */
    private var firstRefresh = true
    private var currentPage = 1
    private var orderingRule = 1
    private var oilId = 1
    private var oilName: String? = null
    private var oilBrands: List<Int> = arrayListOf()
    private var oilTypes: ArrayList<FilterSuspendedItemDto> = ArrayList()
    private var brandNames: ArrayList<FilterSuspendedItemDto> = ArrayList()

    private fun addObserve() {
        viewModel.collectItemDto.observeNonNull(this) {
            // An empty or null list for page 1 clears every loaded item and shows the empty state;
            // on a later page it ends paging and keeps the loaded items.
            val list = it.list
            if (list.isNullOrEmpty()) {
                if (currentPage > 1) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    return@observeNonNull
                }
                collectItems.clear()
                meCollectAdapter.setList(collectItems)
                showEmptyView(true)
                return@observeNonNull
            }
            showEmptyView(false)
            if (currentPage == 1) {
                collectItems.clear()
                collectItems.addAll(list)
                meCollectAdapter.setList(collectItems)
                // setNoMoreData(false) clears a no-more-data state left from earlier paging; then,
                // when the loaded count equals total (e.g. 25 items against total 25), the footer
                // switches back to no-more-data.
                binding.refreshLayout.setNoMoreData(false)
                if (collectItems.size == it.total) {
                    binding.refreshLayout.finishRefreshWithNoMoreData()
                } else {
                    binding.refreshLayout.finishRefresh()
                }
            } else {
                collectItems.addAll(list)
                meCollectAdapter.setList(collectItems)
                if (collectItems.size == it.total) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
        }
        viewModel.codeMapsDto.observeNonNull(this) {
            // Both option lists are rebuilt on every delivery; only the oil type whose codeId
            // equals the current oilId starts selected, and every brand starts unselected.
            oilTypes.clear()
            brandNames.clear()
            val temOil = it.codeMap.oilType
            val temBrand = it.codeMap.brandName
            temOil.forEach { oilType ->
                oilTypes.add(
                    FilterSuspendedItemDto(
                        oilType.codeId,
                        oilType.codeName,
                        oilType.codeId == oilId
                    )
                )
            }
            temBrand.forEach { brandName ->
                brandNames.add(FilterSuspendedItemDto(brandName.codeId, brandName.codeName, false))
            }
            binding.filterItemView.addOilBrandData(oilTypes, brandNames)
        }
    }

    private fun initFitter() {
        viewModel.getCommCode(mutableListOf("oilType", "brandName"))
    }

    private fun initRefresher() {
        meCollectAdapter.setList(collectItems)
        binding.indexRecycle.adapter = meCollectAdapter
        binding.indexRecycle.itemAnimator = null
        binding.indexRecycle.layoutManager = LinearLayoutManager(this)
        // Pull-to-refresh is off, so page 1 loads come from onResume, filter changes and retry;
        // load-more stays on but not while the content is shorter than the screen.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false)
        binding.refreshLayout.setOnRefreshListener {
            firstRefresh = true
            onRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            firstRefresh = true
            onLoadMore()
        }
        meCollectAdapter.setOnItemClickListener { _, _, position ->
            binding.filterItemView.dismissPop()
            StationServiceUtil.navigateStationDetailPage(
                this,
                collectItems[position].stationId.toString(),
                oilId,
                oilName
            )
        }
    }

    private fun onLoadMore() {
        // The page number advances before the request is sent, so the observer sees the number of
        // the page it is receiving.
        currentPage++
        sendRequest()
    }

    private fun onRefresh() {
        currentPage = 1
        sendRequest()
    }

    private fun sendRequest() {
        viewModel.getOilStatCollect(firstRefresh, oilId, orderingRule, oilBrands, currentPage)
    }

    private fun setPreference(){
        // A stored id of 0 or below leaves oilId at 1 and oilName null, so the label falls back to
        // 92# in onResume; a positive id replaces both.
        val id= StoreUtils.getInstance().getInt("prefer_oil_id", -1) ?: -1
        val name= StoreUtils.getInstance().getString("prefer_oil_name", "92#") ?: "92#"
        if (id > 0 ){
            oilId= id
            oilName= name
        }
        binding.filterItemView.addResultOnClickListener(this, binding.meFilterLine)
        oilName?.let { binding.filterItemView.refreshOilText(it) }
    }

    /**
     * A non-positive oilId keeps the current oil, and a null brand list keeps the previous brand
     * filter; either way the list reloads from page 1.
     */
    override fun afterFilter(oilId: Int, oilName: String?, oilBrands: List<Int>?) {
        if (oilId > 0) {
            this.oilId = oilId
            this.oilName= oilName
        }
        oilBrands?.let {
            this.oilBrands = it
        }
        firstRefresh= false
        onRefresh()
    }

    override fun beforeFilter(orderingRule: Int) {
        this.orderingRule = orderingRule
        firstRefresh= false
        onRefresh()
    }

    override fun goRetryClick() {
        super.goRetryClick()
        onRefresh()
    }

    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder()
            .setBack(true)
            .setTitle("收藏油站")
            .setBgColor(R.color.white)
            .build()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        firstRefresh =false
        setPreference()
        initFitter()
        addObserve()
        initRefresher()
    }

    override fun injectTarget(): View? {
        return binding.stateLayout
    }

    override fun isClickFilter(v: View, selected: Boolean) {
        binding.filterItemView.showAsDropDown()
    }

    override fun isDataNull() {
        initFitter()
    }

    override fun layoutRes(): Int {
        return R.layout.me_collect_activity
    }

    override fun netWorkFailure() {
        super.netWorkFailure()
        showStateRetry()
    }

    /**
     * Resends the current page without resetting currentPage.
     */
    override fun netWorkSuccess() {
        super.netWorkSuccess()
        sendRequest()
    }

    override fun onResume() {
        super.onResume()
        // The first list request after initialize comes from here, since initialize only asks for
        // filter codes.
        onRefresh()
        binding.filterItemView.refreshOilText(oilName ?: "92#")
    }

    override fun showEmptyView(show: Boolean) {
        super.showEmptyView(show)
        if (show) {
            showStateEmpty(R.layout.me_not_collect)
        } else {
            showContentView(true)
        }
    }

    override fun createViewModel(): MeViewModel {
        return MeViewModel()
    }

}
