/*
 * Hosts the home screen: a CustomViewPager of station tabs linked to a MagicIndicator, plus top
 * map and scan buttons that open their screens after a login check. initData registers the
 * fragment on EventBus and onDestroy unregisters it. Between those calls, StationTab events arrive
 * in onEvent and change the tabs, loading and error views, swiping, the top layout and the header
 * style. tabList starts with one placeholder tab and is the shared source for the pager adapter,
 * the navigator and the top bar colour. updateTabIcons, updateTopBar and setupNavigator are
 * internal so that helper classes in this package, which receive the fragment, can call them.
 */
package net.zalrodor.zenvivel.kfragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.growingio.cp_annotation.Subscribe
import com.orhanobut.logger.Logger

import de.greenrobot.event.EventBus

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.ScanWindow
import net.zalrodor.zenvivel.activity.StationMapModeActivity
import net.zalrodor.zenvivel.adapter.HomeViewPagerAdapter
import net.zalrodor.zenvivel.adapter.LoadingAdapter
import net.zalrodor.zenvivel.base.BaseFragment
import net.zalrodor.zenvivel.ktactivity.KScanWindowActivity
import net.zalrodor.zenvivel.model.NewStationListBean
import net.zalrodor.zenvivel.myview.HideViewEvent
import net.zalrodor.zenvivel.myview.MyLinePagerIndicator
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.myview.StationTab
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.LoginStateUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.CustomViewPager
import net.zalrodor.zenvivel.widget.ListViewForScrollView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class StationFragment2 : BaseFragment(), View.OnClickListener {
    /**
     * Created in initData. setupNavigator keeps this same instance and only swaps its adapter.
     */
    private var navigator: CommonNavigator? = null
    /**
     * setupNavigator resets this to 0 on every call. It is internal so that package helpers given
     * this fragment can read and update it.
     */
    internal var tabTotalWidth: Int = 0
    /**
     * Height given to top_bar_bg on every page except page 0. It stays 0 until something in the
     * package assigns it.
     */
    internal var topBarHeight: Int = 0
    internal var linePagerIndicator: MyLinePagerIndicator? = null
    /**
     * These four icon fields are copied from tabList[position] in updateTabIcons.
     */
    private var highLightScanIcon: String? = null
    private var highLightMapIcon: String? = null
    private var scanIcon: String? = null
    private var mapIcon: String? = null
    /**
     * Set true by a TYPE_10 event or by setEventReceived, and read back by
     * requestLocationPermission.
     */
    private var eventReceived: Boolean = false

    internal var pagerAdapter: HomeViewPagerAdapter? = null
    /**
     * onPageSelected and updateTabIcons index this list by page position, so it must have an entry
     * for every pager page.
     */
    internal val tabList = ArrayList<NewStationListBean.DataBean.TopTabTags>()

    fun setEventReceived(eventReceived: Boolean) {
        this.eventReceived = eventReceived
    }

    override val layoutId: Int get() {
        return R.layout.station_list_fragment
    }

    /**
     * Gives the loading list a LoadingAdapter over an empty list. If the fragment has no activity
     * yet, the list gets a null adapter.
     */
    override fun initViews() {
        val loadingListView = rootView.findViewById<ListViewForScrollView>(R.id.loading_list_view)
        val loadingAdapter = activity?.let {
            val list = ArrayList<String>()

            LoadingAdapter(it, list)
        }

        loadingListView.adapter = loadingAdapter
    }

    override fun initListeners() {
        rootView.findViewById<ImageView>(R.id.home_map_img).setOnClickListener(this)
        rootView.findViewById<ImageView>(R.id.home_scan_img).setOnClickListener(this)
        rootView.findViewById<View>(R.id.hide_view).setOnClickListener(HideViewClickListener(this))
        rootView.findViewById<TextView>(R.id.reset_btn).setOnClickListener(LoadingRetryClickListener(this))
        rootView.findViewById<TextView>(R.id.open_location_btn).setOnClickListener(LocationSettingsClickListener(this))
    }

    /**
     * Registers on EventBus first, so onEvent can receive StationTab events from here until
     * onDestroy.
     */
    override fun initData() {
        EventBus.getDefault().register(this)

        // Shows the full loading overlay only while the "isShowLoadingView" preference is unset or
        // false. The preference is flipped to true at once, so later launches skip this.
        val isShowLoadingView = SpUtils.get(activity, "isShowLoadingView", false) as Boolean
        if (!isShowLoadingView) {
            SpUtils.put(activity, "isShowLoadingView", true)
            val loadingHomeViewRl = rootView.findViewById<RelativeLayout>(R.id.loading_home_view_rl)
            loadingHomeViewRl.visibility = View.VISIBLE
        }

        // Placeholder tab with tabId "-1" and an empty name. It gives the pager one page, and with
        // a single tab updateTabIcons hides the indicator and shows the logo instead.
        val base = NewStationListBean.DataBean.TopTabTags()
        base.tabId = "-1"
        base.name = ""
        tabList.add(base)

        pagerAdapter = HomeViewPagerAdapter(childFragmentManager, tabList)

        rootView.findViewById<CustomViewPager>(R.id.home_view_pager).adapter = pagerAdapter
        // Keeps up to 10 pages on each side of the current one alive rather than destroying and
        // recreating them when swiping.
        rootView.findViewById<CustomViewPager>(R.id.home_view_pager).offscreenPageLimit = 10
        rootView.findViewById<CustomViewPager>(R.id.home_view_pager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            // On each page change: reset both top icons to the default drawables, rebuild the
            // navigator with the default white colours, broadcast the page's option items and
            // report the switch. Page 0 also gets a scrollToTopNoRefresh broadcast. Finally the
            // top bar is recoloured from the tab's topColor, which is stored without '#': for
            // example "FF9100" becomes "#FF9100". A value that Color.parseColor cannot read makes
            // it throw.
            override fun onPageSelected(position: Int) {
                Glide.with(activity!!).load(R.drawable.map_icon1).into(rootView.findViewById<ImageView>(R.id.home_map_img))
                Glide.with(activity!!).load(R.drawable.scan_icon1).into(rootView.findViewById<ImageView>(R.id.home_scan_img))
                setupNavigator()

                if (position == 0) {
                    EventBus.getDefault().post(OptionItem("home_station_icon"))
                    EventBus.getDefault().post(OptionItem("scrollToTopNoRefresh"))
                } else {
                    EventBus.getDefault().post(OptionItem("go_home_station_icon"))
                }

                EventReporter.getInstance().sendClickEvent("android_page_switch_index")

                updateTopBar(position, Color.parseColor("#" + tabList[position].topColor))
            }
        })

        // The navigator is only attached to the indicator later, in setupNavigator.
        // ViewPagerHelper.bind makes the indicator follow the pager's scroll and selection.
        navigator = CommonNavigator(activity)
        ViewPagerHelper.bind(requireView().findViewById(R.id.magic_indicator), rootView.findViewById(R.id.home_view_pager))

        // Posting to ll_home_top runs the runnable after that layout has been laid out.
        rootView.findViewById<LinearLayout>(R.id.ll_home_top).post(TopLayoutMeasureRunnable(this))
    }

    /**
     * True while a failure tip (load failure or location failure view) is on screen.
     */
    internal fun isTipShown(): Boolean =
        rootView.findViewById<View>(R.id.loading_view_fail).visibility == View.VISIBLE ||
            rootView.findViewById<View>(R.id.location_view_fail).visibility == View.VISIBLE

    /**
     * Returns only the eventReceived flag.
     */
    fun requestLocationPermission(): Boolean {
        return eventReceived
    }

    /**
     * Only selects page 0. ViewPager fires onPageSelected only when the item actually changes, so
     * nothing else happens if page 0 is already showing.
     */
    fun startLocation() {

        rootView.findViewById<CustomViewPager>(R.id.home_view_pager).currentItem = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request code 39168 the loading overlay replaces the location-failure view and a
        // scrollToTop option is broadcast, whatever the resultCode.
        if (requestCode == 39168) {
            rootView.findViewById<RelativeLayout>(R.id.loading_home_view_rl).visibility = View.VISIBLE
            rootView.findViewById<LinearLayout>(R.id.location_view_fail).visibility = View.GONE
            EventBus.getDefault().post(OptionItem("scrollToTop"))
        }
    }

    @Instrumented
    override fun onClick(view: View?) {
        // Records the click with VdsAgent before the null check, so every call is reported.
        VdsAgent.onClick(this, view)
        view ?: return

        // Matches the clicked view against a fresh lookup of each button. Both buttons send a
        // logged-out user to the login screen and do nothing else.
        if (view == requireView().findViewById<View>(R.id.home_map_img)) {
            if (!LoginStateUtils.isLoggedIn(activity)) {
                LoginNavigator.startLogin(activity, 0)
                return
            }
            EventReporter.getInstance().sendClickEvent("android_page_map_index")

            // Both preferences default to an empty string. The selected oil code is sent twice, as
            // "showoiltype" and as "oilname".
            val oilNameType = SpUtils.get(activity, "frequently_used_oil_type", "") as String
            val ShowOiltype = SpUtils.get(activity, "selcted_oil_code", "") as String

            var intent: Intent
            // "newHome" defaults to 1; the map mode screen is StationMapModeActivity either way.
            // openScanner and onRequestPermissionsResult use the same switch.
            if (SpUtils.get(AppContext.getContext(), "newHome", 1) as Int == 1) {
                intent = Intent(activity, StationMapModeActivity::class.java)
            } else {
                intent = Intent(activity, StationMapModeActivity::class.java)
            }
            intent.putExtra("oiltype", oilNameType)
            intent.putExtra("showoiltype", ShowOiltype)
            intent.putExtra("oilname", ShowOiltype)
            intent.putExtra("toCommonCarType", "1")
            activity?.startActivity(intent)
        } else if (view == requireView().findViewById<View>(R.id.home_scan_img)) {
            if (!LoginStateUtils.isLoggedIn(activity)) {
                LoginNavigator.startLogin(activity, 0)
                return
            }
            EventReporter.getInstance().sendClickEvent("android_page_sweep_index")
            openScanner()
        }
    }

    /**
     * With the CAMERA permission granted, opens the scan screen picked by the "newHome"
     * preference: 1, the default, gives KScanWindowActivity. Otherwise it requests the permission
     * with code 0x1101, and onRequestPermissionsResult picks the same screen when the permission
     * is granted.
     */
    private fun openScanner() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity != null && ContextCompat.checkSelfPermission(activity!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                val home = SpUtils.get(AppContext.getContext(), "newHome", 1) as Int
                if (home == 1) {
                    startActivity(Intent(activity, KScanWindowActivity::class.java))
                } else {
                    startActivity(Intent(activity, ScanWindow::class.java))
                }
            } else {
                requestPermissions(arrayOf(Manifest.permission.CAMERA), 0x1101)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true)
    fun onEvent(event: StationTab) {
        val type = event.type

        when (type) {
            // A title of "true" switches to the alternate logo, white tab colours and the default
            // icons. Any other title uses dark text (#333333 selected, #999999 unselected), an
            // #FF9100 indicator and the second icon set.
            StationTab.TYPE_8 -> {
                val title = event.title

                Logger.d("event HomeTabEvent = $title")

                if (title == "true") {
                    rootView.findViewById<ImageView>(R.id.ejy_logo_img).setImageResource(R.drawable.ejy_logo2)
                    setupNavigator()

                    loadTopIcons()
                } else {
                    rootView.findViewById<ImageView>(R.id.ejy_logo_img).setImageResource(R.drawable.ejy_logo)
                    setupNavigator(Color.parseColor("#333333"), Color.parseColor("#999999"), "#FF9100")

                    Glide.with(activity!!).load(R.drawable.map_icon2).into(rootView.findViewById<ImageView>(R.id.home_map_img))
                    Glide.with(activity!!).load(R.drawable.scan_icon2).into(rootView.findViewById<ImageView>(R.id.home_scan_img))
                }
            }

            // The title is a tabId. Every tab whose id matches queues a page switch, so duplicate
            // ids queue several switches and an unknown id queues none.
            StationTab.TYPE_2 -> {
                val id = event.title
                for (index in tabList.indices) {
                    if (id == tabList[index].tabId) {
                        activity?.runOnUiThread(HomePageSwitcher(this, index))
                    }
                }
            }
            StationTab.TYPE_3 -> {
                val swipeEnabled = event.title
                // Swiping is enabled only for the exact title "true". Any other title disables it.
                rootView.findViewById<CustomViewPager>(R.id.home_view_pager).setSwipeEnabled(swipeEnabled == "true")
            }
            StationTab.TYPE_4 -> {
                val hideLoadingView = event.title
                // Only the title "true" acts. Other titles leave the loading view alone.
                if (hideLoadingView == "true") {
                    activity?.runOnUiThread(LoadingHideDelayTask(this))
                }
            }
            StationTab.TYPE_5 -> {
                val hideErrorView = event.title
                activity?.runOnUiThread(ErrorViewShower(this, hideErrorView))
            }
            StationTab.TYPE_6 -> {
                activity?.runOnUiThread(LocationFailViewShower(this))
            }
            StationTab.TYPE_7 -> {
                activity?.runOnUiThread(HideViewUpdater(this, HideViewEvent(event.title)))
            }
            StationTab.TYPE_9 -> {
                // "0" hides the top layout and "1" shows it. Any other title leaves it unchanged.
                if (event.title == "0") {
                    rootView.findViewById<LinearLayout>(R.id.ll_home_top).visibility = View.GONE
                } else if (event.title == "1") {
                    rootView.findViewById<LinearLayout>(R.id.ll_home_top).visibility = View.VISIBLE
                }
            }

            StationTab.TYPE_10 -> {
                eventReceived = true
            }

            StationTab.TYPE_1 -> {
                val tabs = event.tags
                // An event with null tags is ignored.
                tabs ?: return

                activity?.runOnUiThread(StationTabsUpdater(this, tabs))
            }

            else -> return
        }
    }

    /**
     * On each show or hide, broadcasts the new hidden flag, closes hide_view and posts
     * hideWebView2.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        EventBus.getDefault().post(OptionItem("currentFragmentIsVisibility", hidden))
        rootView.findViewById<View>(R.id.hide_view).visibility = View.GONE
        EventBus.getDefault().post(OptionItem("hideWebView2"))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Empty arrays, such as from an interrupted request, are ignored. Only request 0x1101 and
        // its first result are handled.
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            if (requestCode == 0x1101) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    val toast = Toast.makeText(activity, "扫码需要授予拍照权限", Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                } else {
                    if (SpUtils.get(AppContext.getContext(), "newHome", 1) as Int == 1) {
                        startActivity(Intent(activity, KScanWindowActivity::class.java))
                    } else {
                        startActivity(Intent(activity, ScanWindow::class.java))
                    }
                }
            }
        }
    }

    /**
     * position defaults to 0 and must be a valid index into tabList. A single tab shows the logo
     * instead of the indicator, and more than one tab shows the indicator instead of the logo.
     */
    internal fun updateTabIcons(position: Int = 0) {
        if (tabList.size == 1) {
            requireView().findViewById<RelativeLayout>(R.id.magic_indicator_rl).visibility = View.GONE
            rootView.findViewById<RelativeLayout>(R.id.ejy_logo).visibility = View.VISIBLE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.magic_indicator_rl).visibility = View.VISIBLE
            rootView.findViewById<RelativeLayout>(R.id.ejy_logo).visibility = View.GONE
        }

        highLightScanIcon = tabList[position].highLightScanIcon
        highLightMapIcon = tabList[position].highLightMapIcon

        scanIcon = tabList[position].scanIcon
        mapIcon = tabList[position].mapIcon

        // loadTopIcons loads fixed drawables, so the icon fields just stored do not affect which
        // images appear.
        loadTopIcons()

        setupNavigator()

        // Posting to the indicator runs TopLineRunnable after the navigator's views have been laid
        // out.
        rootView.findViewById<MagicIndicator>(R.id.magic_indicator).post(TopLineRunnable(this))
    }

    /**
     * Always loads the first icon set, whatever tab is selected.
     */
    private fun loadTopIcons() {
        Glide.with(activity!!).load(R.drawable.scan_icon1).into(rootView.findViewById<ImageView>(R.id.home_scan_img))
        Glide.with(activity!!).load(R.drawable.map_icon1).into(rootView.findViewById<ImageView>(R.id.home_map_img))
    }

    /**
     * Page 0 collapses the coloured background to height 0, and other pages use topBarHeight. For
     * example, position 2 with topBarHeight 120 gives a 120 px bar in typeColor. setLayoutParams
     * is needed because changing the height field alone does not trigger a new layout.
     */
    internal fun updateTopBar(position: Int, typeColor: Int) {
        var backgroundLayoutParams = rootView.findViewById<View>(R.id.top_bar_bg).layoutParams

        if (position == 0) {
            backgroundLayoutParams.height = 0
        } else {
            backgroundLayoutParams.height = topBarHeight
        }

        rootView.findViewById<View>(R.id.top_bar_bg).setLayoutParams(backgroundLayoutParams)
        rootView.findViewById<View>(R.id.top_bar_bg).setBackgroundColor(typeColor)
    }

    /**
     * Defaults are white selected text, 0x66 (about 40%) white unselected text and a white
     * indicator. Each call resets tabTotalWidth to 0 and installs a new adapter.
     */
    internal fun setupNavigator(selectedColor: Int = Color.parseColor("#FFFFFFFF"), unselectedColor: Int = Color.parseColor("#66FFFFFF"), indicateColor: String = "#FFFFFF") {
        tabTotalWidth = 0
        // scrollPivotX 0.65 makes the navigator scroll so that the selected tab sits at 65% of the
        // indicator's width.
        navigator?.scrollPivotX = 0.65f
        navigator?.adapter = TabNavigatorAdapter(this, unselectedColor, selectedColor, indicateColor)
        // Assigning the navigator again makes the indicator take up the adapter that was just
        // created.
        requireView().findViewById<MagicIndicator>(R.id.magic_indicator).navigator = navigator
    }
}
