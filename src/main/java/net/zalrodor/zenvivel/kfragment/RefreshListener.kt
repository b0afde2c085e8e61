/*
 * Handles pull-to-refresh on the station list. With no network it ends the refresh and shows a
 * toast. Otherwise it resets paging to page 0, shows the mask and asks the presenter for stations.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.StationTab
import net.zalrodor.zenvivel.utils.NetworkUtils
import net.zalrodor.zenvivel.widget.MySwipeRefreshLayout

internal class RefreshListener(private val fragment: KStationFragment) : OnRefreshListener {
    override fun onRefresh(refreshlayout: RefreshLayout) {
        if (fragment.activity == null) return
        if (!NetworkUtils.checkNetworkAvailable(fragment.activity, false, "")) {
            val mRefreshLayout = fragment.rootView.findViewById<MySwipeRefreshLayout>(R.id.refresh_layout)
            mRefreshLayout.finishRefresh()
            val toast = Toast.makeText(fragment.activity, "网络连接失败，请检查网络", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            // The empty-state event is posted only when no stations have loaded yet, so a list
            // already on screen stays visible offline.
            if (!fragment.stationsLoaded) {
                EventBus.getDefault().post(StationTab(69637, "暂无网络哦~"))
            }
            return
        }
        fragment.refreshFooter.reset()
        Logger.d("setOnRefreshListener ")
        // Marks a load in progress; LabelClickListener ignores label taps while this is set, and
        // the mask shown next covers the list until it is hidden.
        fragment.loadingMore = true
        //上拉刷新 遮罩
        val mWebViewMaskView = fragment.rootView.findViewById<View>(R.id.webview_mask_view)
        mWebViewMaskView.visibility = View.VISIBLE
        fragment.pageNo = 0
        EventBus.getDefault().post(StationTab(69639, "true"))
        fragment.presenter.loadStations(fragment.cityCode, fragment.sortType, fragment.sortOrder, fragment.pageNo)
    }

}
