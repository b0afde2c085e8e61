/*
 * Shows a paged list of the stations where the coupon named by `couponId` can be used, narrowed by
 * oil type, brands and an ordering rule. `initialize` loads the saved oil preference, asks for the
 * filter code tables, sets up the list, then requests page 1. Every station request goes through
 * `sendRequest` using the current filter fields. The `collectItemDto` observer replaces or appends
 * results depending on `currentPage`. Filter and ordering callbacks update those fields and
 * restart at page 1.
 */
package fenlera.me.module.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.MapGoUtils
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.widgets.filter.FilterItemView
import fenlera.common.module.widgets.filter.FilterSuspendedItemDto
import fenlera.me.module.R
import fenlera.me.module.adapter.MeCollectAdapter
import fenlera.me.module.databinding.MeCollectActivityBinding
import fenlera.me.module.http.MeViewModel
import fenlera.me.module.model.CollectItem
import fenlera.station.export.router.StationServiceUtil

@Route(path = "/me/ui/couponstation")
class MeCouponCollectActivity : BaseAppBVMActivity<MeCollectActivityBinding, MeViewModel>(),
    FilterItemView.ResultOnClickListener {

    private var oilName: String? = null
    /**
     * Passed as the first argument of every station request: false for the initial and
     * filter-driven requests, true for requests started by the refresh layout's listeners.
     */
    private var firstRefresh: Boolean = true

    /**
     * 型号
     */
    private var oilId: Int = 1

    /**
     * The one list handed to the adapter; item clicks index into it by position, so it must match
     * what the adapter shows.
     */
    private var indexItems: ArrayList<CollectItem> = arrayListOf()
    private val indexAdapter: MeCollectAdapter by lazy { MeCollectAdapter() }

    /**
     * Filled by ARouter from the route parameter named couponId; as a lateinit, reading it before
     * it is set throws.
     */
    @Autowired(name = "couponId")
    lateinit var couponId: String

    /**
     * 当前页码
     */
    private var currentPage = 1

    /**
     * 排序规则
     */
    private var orderingRule = 1

    /**
     * 品牌id
     */
    private var oilBrands: List<Int> = arrayListOf()

    /**
     * 油型筛选数据
     */
    private var oilTypes: ArrayList<FilterSuspendedItemDto> = arrayListOf()

    /**
     * 油品牌筛选数据
     */
    private var brandNames: ArrayList<FilterSuspendedItemDto> = arrayListOf()


    override fun createViewModel(): MeViewModel {
        return MeViewModel()
    }

    override fun injectTarget(): View? {
        return binding.stateLayout
    }

    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig
            .builder()
            .setBack(true)
            .setTitle("优惠券可用油站")
            .setBgColor(R.color.white).build()
    }

    override fun layoutRes(): Int {
        return R.layout.me_collect_activity
    }

    /**
     * `setPreference` runs before the first request so that `oilId` already holds any saved
     * preference when page 1 is fetched.
     */
    override fun initialize(bundle: Bundle?) {
        firstRefresh = false
        setPreference()
        initFitter()
        addObserve()
        initRefresh()
        onRefresh()
    }

    /**
     * 订阅
     */
    private fun addObserve() {
        viewModel.collectItemDto.observeNonNull(this) { data ->
            val list = data.list
            // An empty page after page 1 only ends load-more, and the list is kept. An empty first
            // page clears the list and switches to the empty state.
            if (list.isNullOrEmpty()) {
                if (currentPage > 1) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    indexItems.clear()
                    indexAdapter.setList(indexItems)
                    showEmptyView(true)
                }
            } else {
                showEmptyView(false)
                if (currentPage == 1) {
                    indexItems.clear()
                    indexItems.addAll(list)
                    indexAdapter.setList(indexItems)
                    // Clears any earlier no-more-data state, so load-more works again after a
                    // filter change.
                    binding.refreshLayout.setNoMoreData(false)
                    // With total 25 and 10 items per page, the size reaches 25 after page 3, and
                    // load-more is then closed.
                    if (indexItems.size == data.total) {
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishRefresh()
                    }
                } else {
                    indexItems.addAll(list)
                    indexAdapter.setList(indexItems)
                    if (indexItems.size == data.total) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
            }
        }
        viewModel.codeMapsDto.observeNonNull(this) { data ->
            oilTypes.clear()
            brandNames.clear()
            // An oil type starts selected when its codeId equals the current `oilId`. Brands
            // always start unselected, whatever `oilBrands` holds.
            data.codeMap.oilType.forEach { oil ->
                oilTypes.add(
                    FilterSuspendedItemDto(
                        oil.codeId,
                        oil.codeName,
                        oil.codeId == oilId
                    )
                )
            }
            data.codeMap.brandName.forEach { brand ->
                brandNames.add(
                    FilterSuspendedItemDto(
                        brand.codeId,
                        brand.codeName,
                        false
                    )
                )
            }
            binding.filterItemView.addOilBrandData(oilTypes, brandNames)
        }
    }

    /**
     * 加载筛选
     */
    private fun initFitter() {
        // Both code tables are asked for in one call; the answer comes back through `codeMapsDto`.
        val code: MutableList<String> = mutableListOf("oilType", "brandName")
        viewModel.getCommCode(code)
    }

    /**
     * 初始化下拉刷新RecycleView
     */
    private fun initRefresh() {
        indexAdapter.setList(indexItems)
        binding.indexRecycle.setAdapter(indexAdapter)
        binding.indexRecycle.setItemAnimator(null)
        binding.indexRecycle.setLayoutManager(LinearLayoutManager(this))
        // Pull-down refresh is switched off, and load-more is not offered while the list does not
        // fill the screen.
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
        indexAdapter.setOnItemClickListener { _, _, position ->
            binding.filterItemView.dismissPop()
            StationServiceUtil.navigateStationDetailPage(
                this,
                indexItems[position].stationId.toString(),
                oilId,
                oilName
            )
        }
        indexAdapter.listener {
            MapGoUtils.openLocalNavigation(this, it)
        }
    }

    /**
     * Only the filter code tables are requested again here, not the station list.
     */
    override fun isDataNull() {
        initFitter()
    }

    override fun goRetryClick() {
        super.goRetryClick()
        // Restarts the list from page 1 after the base retry handling.
        onRefresh()
    }

    /**
     * 加载更多
     */
    private fun onLoadMore() {
        //请求接口
        currentPage++
        sendRequest()
    }


    /**
     * 下拉刷新
     */
    private fun onRefresh() {
        //请求接口
        currentPage = 1
        sendRequest()
    }

    /**
     * A non-positive `oilId` keeps the previous oil type, and null brands keep the previous brand
     * list. For example, `afterFilter(0, null, emptyList())` keeps the oil, leaves brands as they
     * were, and reloads page 1.
     */
    override fun afterFilter(oilId: Int, oilName: String?, oilBrands: List<Int>?) {
        if (oilId > 0) {
            this.oilId = oilId
            this.oilName = oilName
        }
        // An empty list is not null, so it clears the brand filter.
        if (oilBrands != null) {
            this.oilBrands = oilBrands
        }
        firstRefresh = false
        onRefresh()
    }

    override fun isClickFilter(view: View, selected: Boolean) {
        binding.filterItemView.showAsDropDown()
    }

    override fun beforeFilter(orderingRule: Int) {
        // A new ordering always restarts from page 1.
        this.orderingRule = orderingRule
        firstRefresh = false
        onRefresh()
    }

    /**
     * 网络重连
     */
    override fun netWorkSuccess() {
        // Resends with `currentPage` unchanged, so the page that was loading is asked for again.
        super.netWorkSuccess()
        //请求接口
        sendRequest()
    }

    override fun netWorkFailure() {
        super.netWorkFailure()
        showStateRetry()
    }

    /**
     * 发送请求
     */
    private fun sendRequest() {
        // 请求接口
        viewModel.getCouponRelatedStations(
            firstRefresh,
            couponId,
            oilId,
            orderingRule,
            oilBrands,
            currentPage
        )
    }

    /**
     * 设置偏好油型等信息
     */
    private fun setPreference() {
        // If nothing positive is stored, `oilId` stays 1 and `oilName` stays null, so no oil text
        // is set here.
        val preferOilId = StoreUtils.getInstance().getInt("prefer_oil_id", -1) ?: -1
        val preferOilName =
            StoreUtils.getInstance().getString("prefer_oil_name", "92#") ?: "92#"
        if (preferOilId > 0) {
            oilId = preferOilId
            oilName = preferOilName
        }
        binding.filterItemView.addResultOnClickListener(this, binding.meFilterLine)
        oilName?.let {
            binding.filterItemView.refreshOilText(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and shows "92#" while no oil name is known.
        binding.filterItemView.refreshOilText(oilName ?: "92#")
    }

    /**
     * True shows the `me_not_station` layout; false shows the content view.
     */
    override fun showEmptyView(data: Boolean) {
        super.showEmptyView(data)
        if (data) {
            showStateEmpty(R.layout.me_not_station)
        } else {
            showContentView(true)
        }
    }
}
