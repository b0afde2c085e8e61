/*
 * Reacts to a tap on a filter label. It hides the floating and tab headers, scrolls the station
 * list to the top and resets the app bar. Then the fragment's sortType decides what the tapped
 * position means. With 1 it picks an oil type, which is shown, saved and reloaded. With 0 it picks
 * a sort order, which resets paging and reloads. Both paths start the reload with autoRefresh on
 * the refresh layout.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.labels.LabelsView
import com.google.android.material.appbar.AppBarLayout
import com.orhanobut.logger.Logger
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.StationTab
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.MySwipeRefreshLayout

internal class LabelClickListener(private val fragment: KStationFragment) : LabelsView.OnLabelClickListener {
    override fun onLabelClick(label: TextView?, data: Any?, position: Int) {
        Logger.d("点击的位置：$position")

        // RefreshListener sets loadingMore when a load starts, and taps are dropped while it is
        // set, so a second reload cannot begin over a running one.
        if (fragment.loadingMore) {
            return
        }

        val mFloatLl = fragment.rootView.findViewById<LinearLayout>(R.id.station_float_ll)
        mFloatLl.visibility = View.GONE
        EventBus.getDefault().post(StationTab(69635, "true"))

        val mTabView = fragment.rootView.findViewById<LinearLayout>(R.id.tab_view)
        mTabView.visibility = View.GONE
        // Offset 0 and row 0 put the new results in view from the top.
        fragment.setAppBarOffset(0)

        val mRecyclerView = fragment.rootView.findViewById<RecyclerView>(R.id.station_list_recycle)
        mRecyclerView.scrollToPosition(0)
        val mAppBar = fragment.rootView.findViewById<AppBarLayout>(R.id.app_bar)
        mAppBar.setBackgroundResource(R.color.transparent)
        // Any exception while clearing the elevation is swallowed, and the tap handling goes on.
        try {
            val mAppbar = fragment.rootView.findViewById<AppBarLayout>(R.id.app_bar)
            mAppbar.elevation = 0f
        } catch (e: Exception) {
        }

        fragment.resetSortArrows()
        // Any other sortType value gets only the header reset above and loads nothing.
        when (fragment.sortType) {
            1 -> {
                // position indexes oilTypeList directly, so the labels must follow that list's
                // order; the same code goes to all three oil-type text views.
                val mOilTypeSortTv = fragment.rootView.findViewById<TextView>(R.id.oil_type_sort_tv)
                mOilTypeSortTv.text = fragment.oilTypeList[position].oilCode

                val mTabViewLl = fragment.rootView.findViewById<LinearLayout>(R.id.tab_view)
                val mOilTypeSortTvLayout = mTabViewLl.findViewById<TextView>(R.id.oil_type_sort_tv)
                mOilTypeSortTvLayout.text = fragment.oilTypeList[position].oilCode


                val mOilTypeSort2Tv = fragment.rootView.findViewById<TextView>(R.id.oil_type_sort_tv2)
                mOilTypeSort2Tv.text = fragment.oilTypeList[position].oilCode
                // Saved as strings under frequently_used_oil_type and selcted_oil_code; other
                // readers must use these exact key spellings.
                SpUtils.put(fragment.activity, "frequently_used_oil_type", fragment.oilTypeList[position].oilId.toString() + "")
                SpUtils.put(fragment.activity, "selcted_oil_code", fragment.oilTypeList[position].oilCode.toString() + "")
                val mRefreshLayout = fragment.rootView.findViewById<MySwipeRefreshLayout>(R.id.refresh_layout)
                mRefreshLayout.autoRefresh()
                EventReporter.getInstance().sendClickEvent("HOME_OIL_TYPE." + fragment.oilTypeList[position].oilCode)
            }
            0 -> {
                val mRefreshLayout = fragment.rootView.findViewById<MySwipeRefreshLayout>(R.id.refresh_layout)
                // Load-more is switched back on for every order here, so only price order ends up
                // with it off.
                mRefreshLayout.setEnableLoadMore(true)
                // The tapped position becomes sortOrder as is; 0, 1 and 2 line up with the
                // composite, distance and price events reported below.
                fragment.sortOrder = position
                val mZhSortTv = fragment.rootView.findViewById<TextView>(R.id.zh_sort_tv)
                mZhSortTv.text = fragment.sortTitles[position]

                val mTabViewLlLayout = fragment.rootView.findViewById<LinearLayout>(R.id.tab_view)
                val mZhSortTvLayout = mTabViewLlLayout.findViewById<TextView>(R.id.zh_sort_tv)
                mZhSortTvLayout.text = fragment.sortTitles[position]
                val mZhSortTv2 = fragment.rootView.findViewById<TextView>(R.id.zh_sort_tv2)
                mZhSortTv2.text = fragment.sortTitles[position]


                // Paging restarts at page 0 for the new order.
                fragment.pageNo = 0
                when (position) {
                    0 -> EventReporter.getInstance().sendClickEvent("HOME_SORT_COMPOSITE")
                    1 -> EventReporter.getInstance().sendClickEvent("HOME_SORT_DISTANCE")
                    2 -> {
                        EventReporter.getInstance().sendClickEvent("HOME_SORT_PRICE")
                        //按照价格排序 禁止上拉加载事件
                        val mRefreshLayout1 = fragment.rootView.findViewById<MySwipeRefreshLayout>(R.id.refresh_layout)
                        mRefreshLayout1.setEnableLoadMore(false)

                    }
                }

                val mRefreshLayout2 = fragment.rootView.findViewById<MySwipeRefreshLayout>(R.id.refresh_layout)
                // The refresh starts only after sortOrder and pageNo are set, so a reload that
                // reads them sees the new values.
                mRefreshLayout2.autoRefresh()
            }

        }
    }

}
