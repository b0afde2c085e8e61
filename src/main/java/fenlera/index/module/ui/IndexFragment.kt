/*
 * The home screen fragment shows a banner, a row of shortcut entries, a floating image, a
 * horizontal row of station labels and a paged station list under a collapsing app bar with a
 * filter bar pinned below it. Every load goes through onRefresh or onLoadMore into requestStation,
 * which checks fine-location permission, gets a Baidu location fix and asks IndexViewModel for a
 * station page built from the filter state kept in fields. The results come back through LiveData
 * observers registered in addObserve, which fill the adapters, merge station labels and then ask
 * for version info. Ad and upgrade data go out to other screens as JSON strings over LiveEventBus.
 * Scrolling the app bar and dragging the refresh header change the alpha of the top views and
 * close the filter popup.
 */
package fenlera.index.module.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.location.BDLocation
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.youth.banner.indicator.RectangleIndicator
import fenlera.advertise.export.model.Advertise
import fenlera.advertise.export.util.ADWebUtil
import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.exts.observeNullable
import fenlera.common.module.map.BMapLocationCallBack
import fenlera.common.module.map.BMapLocationHelper
import fenlera.common.module.utils.AppUtils
import fenlera.common.module.utils.GsonUtils
import fenlera.common.module.utils.MapGoUtils
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.common.module.widgets.filter.FilterItemView
import fenlera.common.module.widgets.filter.FilterSuspendedItemDto
import fenlera.index.module.R
import fenlera.index.module.adapter.ImageAdapter
import fenlera.index.module.adapter.IndexActivityItemAdapter
import fenlera.index.module.adapter.IndexDiffCallBack
import fenlera.index.module.adapter.IndexItemAdapter
import fenlera.index.module.adapter.IndexMenuItemAdapter
import fenlera.index.module.adapter.SpaceItemActivityDecoration
import fenlera.index.module.call.AppBarStateChangedListener
import fenlera.index.module.databinding.IndexFragmentBinding
import fenlera.index.module.http.IndexViewModel
import fenlera.index.module.model.AdUpDto
import fenlera.index.module.model.IndexItem
import fenlera.index.module.model.OneLevelLabelDto
import fenlera.index.module.widget.IndexMyRefreshHeader
import fenlera.map.export.router.MapServiceUtil
import fenlera.me.export.router.MeServiceUtil
import fenlera.station.export.router.StationServiceUtil
import fenlera.uikit.module.getDpToPx
import fenlera.uikit.module.getPxToDpF
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter
import fenlera.uikit.module.recyclerview.SpaceItemDecoration
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlin.math.abs

/**
 * 描述：首页 fragment
 */
@Route(path = "/index/ui/fragment")
class IndexFragment : BaseAppBVMFragment<IndexFragmentBinding, IndexViewModel>(),
    FilterItemView.ResultOnClickListener {

    /**
     * Popup ads from the last stats result. It becomes null when the server list is empty and is
     * left as it was when the field is absent. Each stats result sets it before calling
     * getVersionInfo, so the version observer bundles the current popups into its AdUpDto.
     */
    private var popups: ArrayList<Advertise>? = null

    // 连续点击 logo 的次数
    private var count: Int = 0

    /**
     * One-based page index. onRefresh resets it to 1 and onLoadMore increments it. The stats
     * observer replaces the list on page 1 and appends on later pages.
     */
    private var currentPage: Int = 1

    /**
     * 排序规则
     */
    private var orderingRule: Int = 1

    /**
     * 当前油品id
     */
    private var oilId = 1

    /**
     * 当前油品名称
     */
    private var oilName: String? = null
    /**
     * Brand ids sent with every station request. Pull-to-refresh and clearLabelBrands empty it,
     * and afterFilter may replace it with a copy of the caller's list.
     */
    private var stationBrandList: MutableList<Int> = mutableListOf()

    /**
     * 油品类型
     */
    private var oilTypes = arrayListOf<FilterSuspendedItemDto>()

    /**
     * 品牌数据
     */
    private var brandNames = arrayListOf<FilterSuspendedItemDto>()

    /**
     * 活动类型
     */
    private var activityType = -1
    /**
     * Labels from loaded stations, keyed by labelId. Only the first object seen for an id is kept,
     * and insertion order sets chip order. It builds up across appended pages and is emptied only
     * by addLabel during a pull-to-refresh.
     */
    private var labelsMap: LinkedHashMap<Int, OneLevelLabelDto> = linkedMapOf()
    /**
     * The list first handed to the label adapter. flushedLabel uses it as the old side of the
     * DiffUtil comparison, and addLabel clears it on pull-to-refresh.
     */
    private var activityItems: MutableList<OneLevelLabelDto> = mutableListOf()

    /**
     * 首页活动列表适配器
     */
    private val indexActivityAdapter by lazy {
        IndexActivityItemAdapter()
    }
    /**
     * Backing list for the station adapter. It is cleared when page 1 arrives and appended to for
     * later pages.
     */
    private var indexItems: ArrayList<IndexItem> = arrayListOf()

    /**
     * 首页列表
     */
    private val indexAdapter by lazy {
        IndexItemAdapter()
    }
    /**
     * Shortcut entries shared with menuAdapter. The click handler reads menuItems[position], so
     * this list and the adapter's rows must stay the same list.
     */
    private var menuItems: MutableList<Advertise> = mutableListOf()

    /**
     * 功能入口
     */
    private val menuAdapter by lazy {
        IndexMenuItemAdapter()
    }

    /**
     * 首页轮播图
     */
    private var indexAdv = arrayListOf<Advertise>()

    /**
     * 是否第一次刷新
     */
    private var firstRefresh = true

    /**
     * recyclerView刷新
     */
    private var loadRefresh = false

    // 点击事件标志 true 展开筛选栏
    private var clickBool = false

    /**
     * appbarLayout 偏移变化
     */
    private var scrollPercent = 0f

    /**
     * 吸顶栏 临界到达 标志
     */
    private var loadMoreTrigger = false

    /**
     * appbarLayout 状态
     */
    var stateCurrent = AppBarStateChangedListener.State.EXPANDED

    /**
     * True while a label chip is selected. flushedLabel then marks only the chip whose labelId
     * equals activityType.
     */
    private var clickTag = false
    /**
     * Holds the label row's LinearLayoutManager, assigned explicitly in initActivity.
     */
    private var layoutManager: LinearLayoutManager? = null

    /**
     * 清除标签与品牌筛选
     */
    private fun clearLabelBrands() {
        // Called only from the pull-to-refresh listener. The next request then goes out with no
        // label (-1) and no brands.
        clickTag = false
        activityType = -1
        stationBrandList.clear()
    }

    /**
     * 首页轮播图
     */
    private fun initBanner() {
        // The banner adapter wraps indexAdv. Later updates call setDatas, which replaces the
        // banner's data. A click opens the ad only when the stored "is_login" flag is true;
        // otherwise it posts "index_login_switch" for another screen to handle.
        binding.indexBanner.banner.run {
            addBannerLifecycleObserver(this@IndexFragment)
            setBannerRound(20f)
            setIndicator(RectangleIndicator(requireActivity()))
            setAdapter(ImageAdapter(requireActivity(), indexAdv))
            setOnBannerListener { adv, i ->
                if (StoreUtils.getInstance().getBoolean("is_login", false) == true) {
                    if (adv is Advertise) {
                        ADWebUtil.onAdClick(requireActivity(), adv)
                    }
                } else {
                    LiveEventBus.get<String>("index_login_switch")
                        .post("index_login_switch")
                }
            }
        }

        // The shortcut row lives in the same banner header, so it is set up right after the
        // banner.
        initMenu()
    }

    /**
     * 功能入口
     */
    private fun initMenu() {
        // The adapter gets menuItems while it is still empty. The stats observer later fills the
        // same list and calls notifyDataSetChanged.
        menuAdapter.setItems(menuItems)
        binding.indexBanner.indexMenuRecycle.run {
            adapter = menuAdapter
            // Inside run the RecyclerView is the receiver, so this sets the menu list's own
            // layoutManager, not the fragment field.
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            val itemDecoration = SpaceItemDecoration(45, 0, 0)
            addItemDecoration(itemDecoration)
            setHasFixedSize(true)
            // With no item animator, the full-data reloads redraw the row without change
            // animations.
            itemAnimator = null
        }

        menuAdapter.setOnItemClickListener(object : IndexMenuItemAdapter.OnItemClickListener {
            override fun onClick(view: View, position: Int) {
                if (StoreUtils.getInstance().getBoolean("is_login", false) == true) {
                    // Same login gate as the banner. Logged-in users open the ad at this position,
                    // and others trigger the login switch event.
                    ADWebUtil.onAdClick(requireContext(), menuItems[position])
                } else {
                    LiveEventBus.get<String>("index_login_switch")
                        .post("index_login_switch")
                }
            }

        })
        // 添加对齐
        val linearSnapHelper = LinearSnapHelper()
        // After a fling the snap helper settles the nearest shortcut onto the row's center.
        linearSnapHelper.attachToRecyclerView(binding.indexBanner.indexMenuRecycle)
    }

    /**
     * 订阅
     */
    private fun addObserve() {
        // Only the value 999 counts. Passing -999f works because scrollPercent comes from an
        // absolute offset and is never negative, so scrollFilterClose skips its early return and
        // dismisses the popup if it is showing.
        LiveEventBus.get("index_filter_popup", Int::class.java).observe(this) {
            if (it != null && it == 999) {
                scrollFilterClose(-999f)
            }
        }
        // After login the first page is reloaded with firstRefresh set to false and the current
        // filters kept.
        LiveEventBus.get("index_login_success", String::class.java).observe(this) {
            firstRefresh = false
            onRefresh()
        }
        // Only the value 10000 triggers a reload here; other values on this channel are ignored.
        LiveEventBus.get("index_location", Int::class.java).observe(this) {
            if (it != null && it == 10000) {
                firstRefresh = false
                onRefresh()
            }
        }
        // Both filter lists are rebuilt from scratch on each result. An oil type starts selected
        // when its codeId equals the current oilId, and every brand starts unselected; the filter
        // view then receives both lists.
        viewModel.codeMapsDto.observeNonNull(this) {
            oilTypes.clear()
            brandNames.clear()
            //油品
            val oils = it.codeMap.oilType
            oils.forEach { oil ->
                val selectTag = oil.codeId == this.oilId
                oilTypes.add(
                    FilterSuspendedItemDto(
                        oil.codeId,
                        oil.codeName,
                        selectTag
                    )
                )
            }
            //品牌
            val brands = it.codeMap.brandName
            brands.forEach { brand ->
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
        // Main result handler. It handles, in order: the start ad, the banner, the shortcuts, the
        // floating image, the station page, the popups and finally the version request. A field
        // that is null leaves that part of the screen as it was.
        viewModel.indexMskStatMenus.observeNonNull(this) {
            // Any result ends the first-run loading animation started by initGif.
            binding.indexIvLoading.visibility = View.GONE
            //广告数据
            val adverses = it.advs
            // 启动广告
            if (adverses.startadv != null) {
                // Only the first start ad is forwarded, serialized to JSON. An empty list clears
                // the stored "local_ad_url"; a null list leaves it alone.
                if (adverses.startadv!!.size > 0) {
                    // 发送广告数据
                    val adJson = GsonUtils.toJson(adverses.startadv!![0])
                    LiveEventBus.get<String>("start_ad").post(adJson)
                } else {
                    StoreUtils.getInstance().put("local_ad_url", "")
                }
            }
            // 首页轮播图
            if (adverses.banneradv != null) {
                // The banner never ends up empty. With no server banners, one local default
                // drawable is shown instead.
                indexAdv.clear()
                // 轮播图有数据时不显示本地默认图
                if (adverses.banneradv!!.size > 0) {
                    indexAdv.addAll(adverses.banneradv!!)
                    binding.indexBanner.banner.setDatas(indexAdv)
                } else {
                    indexAdv.add(
                        Advertise(
                            pictureUrlInt = R.drawable.index_ad_default_banner
                        )
                    )
                    binding.indexBanner.banner.setDatas(indexAdv)
                }
            }
            // 功能入口
            if (adverses.kingKongadv != null) {
                menuItems.clear()
                // Shortcuts show only with at least four entries. For example, three entries leave
                // menuItems cleared and the row hidden.
                if (adverses.kingKongadv!!.size >= 4) {
                    menuItems.addAll(adverses.kingKongadv!!)
                    menuAdapter.notifyDataSetChanged()
                    binding.indexBanner.indexMenuRecycle.visibility = View.VISIBLE
                } else {
                    binding.indexBanner.indexMenuRecycle.visibility = View.GONE
                }
            }
            binding.filterItemView.visibility = View.VISIBLE
            //漂浮
            if (adverses.floatingadv != null) {
                // The click listener captures the first floating ad. Its click goes through the
                // same login gate as the banner.
                if (adverses.floatingadv!!.size > 0) {
                    var advertise = adverses.floatingadv!![0]
                    Glide.with(this).load(advertise.pictureUrl).into(binding.indexMoveImage)
                    binding.indexMoveImage.setOnClickListener {
                        if (StoreUtils.getInstance().getBoolean("is_login", false) == true) {
                            ADWebUtil.onAdClick(requireContext(), advertise)
                        } else {
                            LiveEventBus.get<String>("index_login_switch")
                                .post("index_login_switch")
                        }
                    }
                    binding.indexMoveImage.visibility = View.VISIBLE
                } else {
                    binding.indexMoveImage.visibility = View.GONE
                }
            }
            // 首页列表
            if (it.stations != null) {
                if (it.stations!!.list != null) {
                    val page = it.stations!!.list
                    // An empty first page shows the no-station layout and still runs addLabel so a
                    // pull-to-refresh clears the label row. The early return skips the popup
                    // update and the version request.
                    if (currentPage == 1 && page!!.isEmpty()) {
                        indexItems.clear()
                        indexAdapter.setList(indexItems)
                        binding.refreshLayout.finishRefreshWithNoMoreData()
                        showEmptyView(true)
                        addLabel(indexItems)
                        return@observeNonNull
                    }
                    showEmptyView(false)
                    if (currentPage == 1) {
                        indexItems.clear()
                        indexItems.addAll(page!!)
                        indexAdapter.setList(indexItems)
                        if (indexItems.size == it.stations!!.total) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishRefresh()
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    } else {
                        indexItems.addAll(page!!)
                        indexAdapter.setList(indexItems)
                        if (indexItems.size == it.stations!!.total || page.isEmpty()) {
                            binding.refreshLayout.finishRefreshWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore()
                            binding.refreshLayout.setNoMoreData(false)
                        }
                    }
                    // Only the new page is passed, because labelsMap already holds labels from
                    // earlier pages.
                    addLabel(page)
                }
            }
            // 弹窗广告
            if (adverses.popupadv != null) {
                if (adverses.popupadv!!.size > 0) {
                    popups = adverses.popupadv
                } else {
                    popups = null
                }
            }
            // The version request runs after every stats result that does not return early. Its
            // answer feeds the versionUpgradeDto observer below.
            viewModel.getVersionInfo(AppUtils.getVersionCode().toString())
        }
        // The observer sends one "home_ad_upgrade" message made of the popups when there are any,
        // plus the upgrade info when it is non-null. When both are missing it sends an empty
        // AdUpDto.
        viewModel.versionUpgradeDto.observeNullable(this) {
            // 版本更新数据
            val adUpDto = AdUpDto()
            if (!popups.isNullOrEmpty()) {
                adUpDto.ad = popups
            }
            if (it == null) {
                LiveEventBus.get<String>("home_ad_upgrade")
                    .post(GsonUtils.toJson(adUpDto))
            } else {
                adUpDto.vu = it
                LiveEventBus.get<String>("home_ad_upgrade")
                    .post(GsonUtils.toJson(adUpDto))
            }
        }
    }

    /**
     * 标签列表
     */
    private fun initActivity() {
        // The fragment keeps its own reference to the label row's layout manager. Inside run, the
        // second assignment resolves to the RecyclerView's property.
        indexActivityAdapter.setItems(activityItems)
        binding.indexActivityRecycle.run {
            adapter = indexActivityAdapter
            this@IndexFragment.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            layoutManager = this@IndexFragment.layoutManager
            // The gap between chips is 12dp converted to pixels, so spacing stays the same across
            // screen densities.
            val itemDecoration = SpaceItemActivityDecoration(getDpToPx(12), 0, 0)
            addItemDecoration(itemDecoration)
            setHasFixedSize(true)
            itemAnimator = null
        }
        indexActivityAdapter.setOnItemClickListener(object :
            BaseRecyclerAdapter.OnItemClickListener<OneLevelLabelDto> {
            override fun onItemClick(
                holder: Any,
                item: OneLevelLabelDto,
                position: Int
            ) {
                //如果点击某个类型，则直接请求后台并刷新页面
                firstRefresh = false
                loadRefresh = false
                val labelName: String = item.labelName
                //点击后重新刷新数据
                val id: Int
                if (!item.check) {
                    clickTag = true
                    id = item.labelId
                } else {
                    clickTag = false
                    id = -1
                }
                activityType = id
                onRefresh()
            }
        })
    }

    /**
     * 首页列表设置
     */
    private fun initIndex() {
        // The adapter is given the same indexItems list that the stats observer later refills
        // through setList.
        indexAdapter.addAdapterItemData(indexItems)
        binding.indexIndexRecycle.run {
            adapter = indexAdapter
            layoutManager = LinearLayoutManager(requireContext())
            setHasFixedSize(true)
        }
        indexAdapter.setOnItemClickListener(object : IndexItemAdapter.OnItemClickListener {
            override fun onItemClick(
                holder: Any,
                item: IndexItem,
                position: Int,
                clickType: Int
            ) {
                // clickType 0 comes from the row body and opens station details with the current
                // oil; 1 comes from the navigation control. Other values do nothing.
                when (clickType) {
                    0 -> {
                        // The filter popup is dismissed first so it does not stay open over the
                        // detail page.
                        binding.filterItemView.dismissPop()
                        //跳转站点详情
                        StationServiceUtil.navigateStationDetailPage(
                            requireContext(),
                            item.stationId.toString(),
                            oilId,
                            oilName
                        )
                    }
                    1 -> {
                        //导航
                        val bdLocation =
                            BDLocation()
                        bdLocation.latitude =
                            if (item.latitude.isNullOrEmpty()) 22.54899 else item.latitude?.toDouble()
                                ?: 22.54899
                        bdLocation.longitude =
                            if (item.longitude.isNullOrEmpty()) 114.062827 else item.longitude?.toDouble()
                                ?: 114.062827
                        bdLocation.buildingName = item.stationName

                        MapGoUtils.openLocalNavigation(
                            requireActivity(),
                            bdLocation
                        )
                    }
                }
            }
        })
    }

    /**
     * 首页动画
     */
    private fun initGif() {
        // The GIF plays only once per install: the "loading_gif" flag is stored as true the first
        // time. It is visible only when location permission is granted, and while it shows its
        // touch listener consumes every touch.
        val loginGif = StoreUtils.getInstance().getBoolean("loading_gif", false)
        if (loginGif == null || !loginGif) {
            StoreUtils.getInstance().put("loading_gif", true)
            binding.indexIvLoading.visibility = if (isLocation()) View.VISIBLE else View.GONE
            val view = binding.indexIvLoading
            Glide.with(this).asGif()
                .load(R.drawable.index_loding)
                .into(view)
            view.setOnTouchListener { _, _ -> true }
        }
    }

    /**
     * 首页下拉和上啦加载样式
     */
    private fun initRefresh() {
        // Content is locked while a refresh or a load-more is running, so the list cannot be
        // scrolled mid-update.
        binding.refreshLayout.setHeaderHeight(getPxToDpF(30))
        binding.refreshLayout.setDisableContentWhenRefresh(true)
        binding.refreshLayout.setDisableContentWhenLoading(true)
        // These are static fields on ClassicsFooter, so the texts apply to every classic footer in
        // the process.
        ClassicsFooter.REFRESH_FOOTER_LOADING = "小易努力加载中"
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "-已加载全部-"
        binding.refreshLayout.setRefreshHeader(IndexMyRefreshHeader(requireContext()))
        binding.refreshLayout.setOnMultiListener(simpleMultiListener)
        // Pull-to-refresh is the only path that sets loadRefresh to true. That makes addLabel
        // rebuild the label row and clearLabelBrands drop the label and brand filters.
        binding.refreshLayout.setOnRefreshListener {
            //刷新
            firstRefresh = true
            loadRefresh = true
            clearLabelBrands()
            onRefresh()
        }
        // Load-more keeps loadRefresh false, so labels from the new page are added to the existing
        // ones.
        binding.refreshLayout.setOnLoadMoreListener {
            firstRefresh = true
            loadRefresh = false
            onLoadMore()
        }
        binding.stretchView.setBackgroundResource(R.drawable.index_index_bg_top)
        // Reaching COLLAPSED while clickBool is set finishes a deferred filter tap from
        // isClickFilter: the dropdown is shown once and the flag is reset.
        binding.appBar.addOnOffsetChangedListener(object : AppBarStateChangedListener(){
            override fun onStateChanged(appBarLayout: AppBarLayout?, state: State?) {
                when(state){
                    State.EXPANDED -> {stateCurrent = State.EXPANDED}
                    State.COLLAPSED -> {
                        if(clickBool){
                            binding.filterItemView.showAsDropDown()
                            clickBool = false
                        }
                        stateCurrent = State.COLLAPSED
                    }
                    else -> {stateCurrent = State.IDLE }
                }
            }

            override fun onStateChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                offsetChanged(appBarLayout, verticalOffset)
            }

        })
    }

    /**
     * appbarLayout 滑动变化
     */
    private fun offsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // percent is the share of the collapse, |offset| / totalScrollRange. For example, offset
        // -150 with range 300 gives 0.5, which sets stretchView alpha to 0.5. The try block
        // catches a null app bar dereferenced with !!.
        try {
            val scrollRange = abs(verticalOffset)
            val percent = scrollRange / appBarLayout!!.totalScrollRange.toFloat()
            // This runs before scrollPercent is updated, so any change from the previous percent
            // closes an open filter popup.
            scrollFilterClose(percent)
            scrollPercent = percent
            // 吸顶栏 临界到达 标志 结合 SimpleMultiListener 更改背景透明度
            loadMoreTrigger = percent == 1.0f
            if (percent == 0.0f) {
                binding.suspendedLayout.setBackgroundResource(R.color.transparent)
            } else {
                if (percent < 1.0f) {
                    binding.stretchView.alpha = 1 - percent.coerceAtMost(1.0f)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 首页活动列表
     */
    private fun addLabel(list: List<IndexItem>?) {
        // On pull-to-refresh the labels, brand ids and the filter view's brand names are all reset
        // before the new page's labels are merged.
        if (loadRefresh) {   //下拉刷新
            activityItems.clear()
            stationBrandList.clear()
            labelsMap.clear()
            binding.filterItemView.clearBrandNames()
        }
        // A labelId already in the map keeps its first object, so duplicates across stations or
        // pages add no second chip.
        list?.forEach { each ->
            each.stationOneLevelLabel?.forEach { item ->
                if (!labelsMap.containsKey(item.labelId)) {
                    labelsMap[item.labelId] = item
                }
            }
        }
        // An empty map hides the row here; flushedLabel shows the row again whenever the map has
        // entries.
        if (labelsMap.isEmpty()) {
            binding.indexRlActivity.visibility = View.GONE
        }
        flushedLabel()
    }

    /**
     * Builds a fresh chip list in map order and sets each chip's check flag on the shared label
     * objects. When a chip is selected, index holds its position, which is label.size - 1 at the
     * moment it is added, so the row can scroll to it.
     */
    private fun flushedLabel() {
        val label = mutableListOf<OneLevelLabelDto>()
        var index = -1
        if (labelsMap.isNotEmpty()) {
            binding.indexRlActivity.visibility = View.VISIBLE
        }
        if (clickTag) {
            labelsMap.forEach { entry ->
                val value = entry.value
                value.check = activityType == value.labelId
                label.add(value)
                if (value.check) index = label.indexOf(value)
            }

        } else {
            labelsMap.forEach { entry ->
                val value = entry.value
                value.check = false
                label.add(value)
            }
        }
        // DiffUtil compares the old adapter list with the new one and dispatches the changes.
        // setItems then swaps in the new list.
        val result = DiffUtil.calculateDiff(IndexDiffCallBack(activityItems, label))
        result.dispatchUpdatesTo(indexActivityAdapter)
        indexActivityAdapter.setItems(label)
        // 滚动到选中的标签
        if (index >= 0) {
            smoothMoveToPosition(binding.indexActivityRecycle, index)
        }
    }

    /**
     * 平滑滚动到指定位置
     */
    private fun smoothMoveToPosition(mRecyclerView: RecyclerView, position: Int) {
        // lastVisiblePosition holds the first attached child's layout position, and
        // firstVisiblePosition holds the last child's. A target before the shown range or after it
        // is scrolled to directly. For example, with children 3..7 and target 5, movePosition is
        // 2, and child 2 has layout position 5.
        val lastVisiblePosition: Int = mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(0))
        val firstVisiblePosition: Int =
            mRecyclerView.getChildLayoutPosition(mRecyclerView.getChildAt(mRecyclerView.childCount - 1))
        if (position < lastVisiblePosition) {
            mRecyclerView.smoothScrollToPosition(position)
        } else if (position <= firstVisiblePosition) {
            val movePosition = position - lastVisiblePosition
            if (movePosition >= 0 && movePosition < mRecyclerView.childCount) {
                mRecyclerView.smoothScrollToPosition(
                    mRecyclerView.getChildLayoutPosition(
                        mRecyclerView.getChildAt(movePosition)
                    )
                )
            }
        } else {
            mRecyclerView.smoothScrollToPosition(position)
        }
    }


    /**
     * 请求首页数据
     */
    @SuppressLint("MissingPermission")
    private fun requestStation() {
        // 校验定位权限是否打开，再获取油站信息
        if(isLocation()){
            // The whole station request depends on a location fix. Without fine-location
            // permission the else branch shows the no-location layout and sends no request.
            BMapLocationHelper.getInstance().create(object : BMapLocationCallBack {
                override fun onReceiveLocation(code: Int, location: BDLocation?, errMsg: String) {
                    // A negative code means the fix failed. The error is shown as a toast, both
                    // refresh states are ended, and decorations are hidden. The banner falls back
                    // to the default image, and no station request is sent.
                    if (code < 0) {
                        // 用户未定位成功
                        ToastUtils.showToast(errMsg)
                        binding.indexIvLoading.visibility = View.GONE
                        binding.filterItemView.visibility = View.VISIBLE
                        binding.indexMoveImage.visibility = View.GONE
                        binding.indexRlActivity.visibility = View.GONE
                        binding.refreshLayout.finishRefresh()
                        binding.refreshLayout.finishLoadMore()
                        binding.indexBanner.banner.setDatas(
                            mutableListOf(
                                Advertise(
                                    pictureUrlInt = R.drawable.index_ad_default_banner
                                )
                            )
                        )
                        return
                    }
                    // A non-null fix is stored before the request, with fixed fallbacks for a
                    // missing city or adCode. The request call below takes no coordinates.
                    if (location != null) {
                        val tempLat = location.latitude
                        val tempLon = location.longitude
                        val latitude = tempLat.toString()
                        val longitude = tempLon.toString()
                        val cityName: String = location.city ?: "深圳市"
                        val adCode = location.adCode ?: "440305"
                        StoreUtils.getInstance().put("cityName", cityName)
                        StoreUtils.getInstance().put("longitude", longitude)
                        StoreUtils.getInstance().put("latitude", latitude)
                        StoreUtils.getInstance().put("adCode", adCode)
                    }
                    // firstRefresh is true after pull-to-refresh or load-more and false after
                    // login or location events, chip taps, filters and retry. It is passed along
                    // with the current label, oil, sort order, brands and page.
                    viewModel.getStationHomePage(
                        firstRefresh,
                        activityType,
                        oilId,
                        orderingRule,
                        stationBrandList,
                        currentPage
                    )
                }

                // Diagnostic messages also end any refresh or load-more and hide the loading GIF,
                // so the list does not stay locked.
                override fun onLocDiagnosticMessage(locType: Int, diagnosticType: Int, diagnosticMessage: String) {
                    binding.refreshLayout.finishLoadMore()
                    binding.refreshLayout.finishRefresh()
                    binding.indexIvLoading.visibility = View.GONE
                    ToastUtils.showToast(diagnosticMessage)
                }
            })
        }else{
            // Without permission, an empty string is posted on "home_ad_upgrade" instead of the
            // JSON that the version observer sends.
            binding.filterItemView.visibility = View.VISIBLE
            binding.indexMoveImage.visibility = View.GONE
            binding.indexRlActivity.visibility = View.GONE
            showStateEmpty(R.layout.index_not_location)
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            binding.indexBanner.banner.setDatas(
                mutableListOf(
                    Advertise(
                        pictureUrlInt = R.drawable.index_ad_default_banner
                    )
                )
            )
            LiveEventBus.get<String>("home_ad_upgrade").post("")
        }
    }

    /**
     * 滚动时关闭筛选弹窗
     */
    private fun scrollFilterClose(per: Float = 0f) {
        // An unchanged percent returns early. Any other value closes the popup only if it is
        // currently showing.
        if (scrollPercent == per) return
        if (binding.filterItemView.filterPopup.isShowing) {
            binding.filterItemView.dismissPop()
            return
        }

    }

    /**
     * While the refresh header is dragged, stretchView and suspendedLayout fade with the drag. For
     * example, percent 0.4 gives alpha 0.6, and over-drag above 1 is clamped to alpha 0.
     */
    private val simpleMultiListener = object : SimpleMultiListener() {
        override fun onHeaderMoving(
            header: RefreshHeader?,
            isDragging: Boolean,
            percent: Float,
            offset: Int,
            headerHeight: Int,
            maxDragHeight: Int
        ) {
            //吸顶栏未到达时才随下拉改变透明度
            if (!loadMoreTrigger) {
                binding.stretchView.alpha = 1 - percent.coerceAtMost(1.0f)
                binding.suspendedLayout.alpha = 1 - percent.coerceAtMost(1.0f)
            }
        }

    }

    /**
     * 请求通用信息代码
     */
    private fun requestCommCode() {
        // The code lists are fetched only when oil types or brands are still missing. Repeated
        // resumes do not re-request them once both are filled.
        if (oilTypes.isEmpty() || brandNames.isEmpty())
            viewModel.getCommCode(mutableListOf("oilType", "brandName"))
    }

    /**
     * Keeps at most maxLines flex lines by clearing the rest from the list the superclass returns.
     * For example, maxLines 2 with four lines drops the last two. A maxLines below 1, or one that
     * is at least the line count, changes nothing.
     */
    class FlexboxLayoutManagerCustom(context: Context?, private val maxLines: Int) : FlexboxLayoutManager(context) {
        override fun getFlexLinesInternal(): MutableList<FlexLine> {
            // 只保留前 maxLines 行
            val data = super.getFlexLinesInternal()
            val length = data.size
            if (1 <= maxLines && maxLines < length) {
                data.subList(maxLines, length).clear()
            }
            return data
        }
    }

    override fun layoutRes(): Int {
        return R.layout.index_fragment
    }

    override fun injectTarget(): View {
        return binding.indexIndexRecycle
    }

    /**
     * Restarts the station request through the location check whenever the base class reports
     * network success.
     */
    override fun netWorkSuccess() {
        super.netWorkSuccess()
        requestStation()
    }

    /**
     * true swaps in the no-station layout; false restores the content view.
     */
    override fun showEmptyView(show: Boolean) {
        super.showEmptyView(show)
        if (show) {
            showStateEmpty(R.layout.index_not_station)
        } else {
            showContentView(true)
        }
    }

    /**
     * Resets the screen the same way as a failed location fix, then shows the retry state.
     */
    override fun showNetworkView(show: Boolean) {
        super.showNetworkView(show)
        binding.indexIvLoading.visibility = View.GONE
        binding.filterItemView.visibility = View.VISIBLE
        binding.indexMoveImage.visibility = View.GONE
        binding.indexRlActivity.visibility = View.GONE
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
        binding.indexBanner.banner.setDatas(
            mutableListOf(
                Advertise(
                    pictureUrlInt = R.drawable.index_ad_default_banner
                )
            )
        )
        showStateRetry()
    }

    /**
     * Same reset as showNetworkView: both refresh states end, decorations are hidden and the
     * default banner is shown, followed by the retry state.
     */
    override fun netWorkFailure() {
        super.netWorkFailure()
        binding.indexIvLoading.visibility = View.GONE
        binding.filterItemView.visibility = View.VISIBLE

        binding.indexMoveImage.visibility = View.GONE
        binding.indexRlActivity.visibility = View.GONE
        // 网络失败 或 异常情况
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
        binding.indexBanner.banner.setDatas(
            mutableListOf(
                Advertise(
                    pictureUrlInt = R.drawable.index_ad_default_banner
                )
            )
        )
        showStateRetry()
    }


    /**
     * This runs on every start, but initGif shows the GIF only until its stored flag has been set.
     */
    override fun onStart() {
        super.onStart()
        // 首页动画
        initGif()
    }

    /**
     * Only fine location counts. A user who granted only coarse location is treated as having no
     * location.
     */
    private fun isLocation(): Boolean {
        val permission = "android.permission.ACCESS_FINE_LOCATION"
        val result = ContextCompat.checkSelfPermission(requireContext(), permission) ==
                PackageManager.PERMISSION_GRANTED
        return result
    }

    /**
     * setPreference runs before onRefresh, so the first request already uses the stored preferred
     * oil. The observers and adapters are all set up before that first load.
     */
    override fun initialize(saveInstanceState: Bundle?) {
        setPreference()
        initBanner()
        addObserve()
        initRefresh()
        initTitle()
        initActivity()
        initIndex()
        onRefresh()
        // Five logo taps open the map drag page, and the counter then resets. There is no time
        // limit, so taps spread over any length of time add up.
        binding.logoImage.setOnClickListener {
            count += 1
            if (count == 5) {
                //打开地图拖拽页面
                count = 0
                MapServiceUtil.navigateMapDragPage()
            }
        }
    }


    /**
     * "user_oil_behavior" is a one-shot flag that another screen sets. It is consumed here to pick
     * up a new preferred oil, and only an id above zero replaces the current one.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        // fragment 对用户可见，请求筛选数据
        requestCommCode()
        if (StoreUtils.getInstance().getBoolean("user_oil_behavior", false) == true) {
            val tempOilId: Int =
                StoreUtils.getInstance().getInt("prefer_oil_id", -1) ?: -1
            val tempOilName: String =
                StoreUtils.getInstance().getString("prefer_oil_name", "92#") ?: "92#"
            if (tempOilId > 0) {
                this.oilId = tempOilId
                this.oilName = tempOilName
            }
            binding.filterItemView.refreshOilText(this.oilName.toString())
            StoreUtils.getInstance().put("user_oil_behavior", false)
        }
    }


    /**
     * A retry keeps currentPage, so it repeats whichever page failed, with firstRefresh set to
     * false.
     */
    override fun goRetryClick() {
        super.goRetryClick()
        firstRefresh = false
        this.requestStation()
    }

    override fun createViewModel(): IndexViewModel = IndexViewModel()

    /**
     * 标题
     */
    private fun initTitle() {
        // 搜索标题
        binding.searchIcon.setOnClickListener {
            // Search needs fine-location permission. Without it a toast asks the user to enable
            // location.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    "android.permission.ACCESS_FINE_LOCATION"
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                MeServiceUtil.navigateSearchPage()
            } else {
                ToastUtils.showToast("请先开启定位")
            }
        }
        // 消息
        binding.messageIcon.setOnClickListener {
            MeServiceUtil.navigateMessagePage()
        }
    }

    /**
     * 首页列表头部油品类型
     */
    private fun setPreference() {
        // A stored id of zero or less keeps the default oilId of 1. This fragment is registered as
        // the filter view's result listener together with indexFilterLine.
        val tempOilId: Int =
            StoreUtils.getInstance().getInt("prefer_oil_id", -1) ?: -1
        val tempOilName: String =
            StoreUtils.getInstance().getString("prefer_oil_name", "92#") ?: "92#"
        if (tempOilId > 0) {
            this.oilId = tempOilId
            this.oilName = tempOilName
        }
        binding.filterItemView.addResultOnClickListener(this, binding.indexFilterLine)
        if (oilName != null) {
            binding.filterItemView.refreshOilText(oilName!!)
        }
    }

    /**
     * 点击筛选的回调
     * 已在折叠状态则直接展示筛选弹窗，
     * 否则记住点击事件并折叠 appbarLayout，折叠后再展示
     */
    override fun isClickFilter(
        clickView: View,
        clickBool: Boolean
    ) {
        // If the bar is already collapsed the dropdown opens at once. Otherwise the bar is
        // collapsed, and the COLLAPSED state in initRefresh opens it while clickBool is still set.
        this.clickBool = clickBool
        if(stateCurrent == AppBarStateChangedListener.State.COLLAPSED){
            binding.filterItemView.showAsDropDown()
            this.clickBool = false
        }else{
            binding.appBar.setExpanded(false)
        }
    }

    //筛选的回调
    override fun beforeFilter(orderingRule: Int) {
        // A new sort rule reloads page 1 while keeping labels and the other filters.
        firstRefresh = false
        loadRefresh = false
        this.orderingRule = orderingRule
        onRefresh()
    }

    /**
     * An oilId of zero or less keeps the current oil, and a null brand list keeps the current
     * brands. A non-null list is copied, so later changes to the caller's list do not affect
     * requests.
     */
    override fun afterFilter(oilId: Int, oilName: String?, stationBrandList: List<Int>?) {
        firstRefresh = false
        loadRefresh = false
        if (oilId > 0) {
            this.oilId = oilId
            this.oilName = oilName
        }
        if (stationBrandList != null) {
            this.stationBrandList = stationBrandList.toMutableList()
        }
        onRefresh()
    }

    //筛选接口是否有数据回调
    override fun isDataNull() {
        // When the filter view reports empty data, the code lists are requested again if either
        // one is still empty.
        requestCommCode()
    }

    /**
     * 上拉加载
     */
    private fun onLoadMore() {
        // The page is advanced before the request. A failed request does not roll it back.
        currentPage++
        requestStation()
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh() {
        // Every reload starts from page 1, so the stats observer replaces the list rather than
        // appending.
        currentPage = 1
        requestStation()
    }
}
