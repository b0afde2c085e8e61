/*
 * Receives POI search results for KSearchActivity and shows them in searchList, or shows the
 * noResult view when nothing usable came back. Results are stored on activity.poiResults. When
 * they are shown, historyPois is pointed at the same list. Detail and indoor results are ignored.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.ListView
import android.widget.TextView
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiResult
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.PoiSearchAdapter

class PoiSearchResultListener(private val activity: KSearchActivity) : OnGetPoiSearchResultListener{
    override fun onGetPoiResult(result: PoiResult) {
        Logger.d("检索结果:" + result)
        val totalPageNum = result.totalPageNum
        val currentPageNum = result.currentPageNum
        Logger.d("totalPageNum:" + totalPageNum)
        Logger.d("currentPageNum:" + currentPageNum)
        // The result is stored before any check, so the activity holds the latest result even when
        // it is null or empty.
        activity.poiResults = result.allPoi
        Logger.d("所有检索结果:" + activity.poiResults)
        if (activity.poiResults != null && activity.poiResults!!.isNotEmpty()) {
            // Only the first entry is checked. A null location there counts as the whole result
            // having no usable places, so the no-result view is shown and the method returns
            // before the adapter is set.
            if (activity.poiResults!![0].location == null) {
                (activity.findViewById<View>(R.id.searchList) as ListView).adapter = null
                (activity.findViewById<View>(R.id.noHistory) as TextView).visibility = View.GONE
                (activity.findViewById<View>(R.id.noResult) as TextView).visibility = View.VISIBLE
                return
            }
            //将adapter 添加或更新到listView中
            (activity.findViewById<View>(R.id.searchList) as ListView).adapter = PoiSearchAdapter(activity.poiResults, activity, false, activity.keyword)
            (activity.findViewById<View>(R.id.searchList) as ListView).removeFooterView(activity.footerView)
            // historyPois refers to the same list object as poiResults, not a copy.
            activity.historyPois = activity.poiResults
        } else {
            (activity.findViewById<View>(R.id.searchList) as ListView).adapter = null
            (activity.findViewById<View>(R.id.noHistory) as TextView).visibility = View.GONE
            (activity.findViewById<View>(R.id.noResult) as TextView).visibility = View.VISIBLE
        }

    }

    /**
     * The detail and indoor callbacks must be implemented for the interface but are left empty.
     */
    override fun onGetPoiDetailResult(result: PoiDetailResult) {

    }

    override fun onGetPoiDetailResult(poiDetailSearchResult: PoiDetailSearchResult) {

    }

    override fun onGetPoiIndoorResult(poiIndoorResult: PoiIndoorResult) {

    }

}
