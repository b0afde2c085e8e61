/*
 * Runnable that installs a new list of top tabs on StationFragment2. It replaces tabList, caches
 * it as JSON under "HomeTabList", and if the list is empty it switches the map and scan icons and
 * adds a placeholder tab. It then sets swiping, refreshes the pager adapter and tab icons, and
 * posts "scrollToTopNoRefresh" on EventBus.
 */
package net.zalrodor.zenvivel.kfragment

import android.widget.ImageView
import com.google.gson.Gson
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.NewStationListBean
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.utils.LoginStateUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.CustomViewPager

/**
 * 用新的 Tabs 替换首页列表并缓存；没有 Tab 时补一个占位 Tab。
 */
internal class StationTabsUpdater(
    val fragment: StationFragment2,
    val tabs: List<NewStationListBean.DataBean.TopTabTags>
) : Runnable {

    override fun run() {
        fragment.tabList.clear()
        fragment.tabList.addAll(tabs)
        // The cache is written before the placeholder is added, so an empty server list is stored
        // as [] rather than with the "-1" tab.
        SpUtils.put(fragment.activity, "HomeTabList", Gson().toJson(fragment.tabList))
        if (fragment.tabList.isEmpty()) {
            fragment.rootView.findViewById<ImageView>(R.id.home_map_img).setImageResource(R.drawable.map_icon2)
            fragment.rootView.findViewById<ImageView>(R.id.home_scan_img).setImageResource(R.drawable.scan_icon2)
            val tags = NewStationListBean.DataBean.TopTabTags()
            tags.tabId = "-1"
            tags.name = ""
            fragment.tabList.add(tags)
        }
        fragment.rootView.findViewById<CustomViewPager>(R.id.home_view_pager)
            .setSwipeEnabled(fragment.tabList.size > 1 && LoginStateUtils.isLoggedIn(fragment.activity))
        val adapter = fragment.pagerAdapter
        adapter?.notifyDataSetChanged()
        fragment.updateTabIcons()
        EventBus.getDefault().post(OptionItem("scrollToTopNoRefresh"))
    }
}
