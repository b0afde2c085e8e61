/*
 * Fills the search screen's result list from a Baidu POI search; only onGetPoiResult acts, and the
 * detail and indoor callbacks have empty bodies. An empty result clears the list and shows the
 * history label. Otherwise a PoiSearchAdapter built with the keyword is set, the footer is
 * removed, and the results are kept as historyPois.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.adapter.PoiSearchAdapter;

class PoiSearchListener implements OnGetPoiSearchResultListener {
    final SearchActivity activity;

    PoiSearchListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        Logger.d("检索结果:" + poiResult);
        // Page numbers are only logged; this method loads no further pages.
        int totalPageNum = poiResult.getTotalPageNum();
        int currentPageNum = poiResult.getCurrentPageNum();
        Logger.d("totalPageNum:" + totalPageNum);
        Logger.d("currentPageNum:" + currentPageNum);
        activity.poiResults = poiResult.getAllPoi();
        Logger.d("所有检索结果:" + activity.poiResults);
        if (activity.poiResults == null || activity.poiResults.isEmpty()) {
            activity.resultList.setAdapter(null);
            activity.emptyHistoryText.setVisibility(View.GONE);
            activity.historyLabel.setVisibility(View.VISIBLE);
        } else if (activity.poiResults.get(0).getLocation() == null) {
            //没展示数据
            activity.resultList.setAdapter(null);
            // Only the first POI's location is tested, so a page whose first entry lacks a
            // location shows as empty even if later entries have one.
            activity.emptyHistoryText.setVisibility(View.GONE);
            activity.historyLabel.setVisibility(View.VISIBLE);
        } else {
            activity.resultList.setAdapter(new PoiSearchAdapter(activity.poiResults, activity.activity, false, activity.keyword));
            activity.resultList.removeFooterView(activity.footerView);
            //成功后保存
            activity.historyPois = activity.poiResults;
        }
    }
}
