// Stand-in for the Baidu Map SDK's PoiSearch.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * The place search needs the vendor's service, so every search is answered, on the main thread, with no result.
 */
public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        return answerNotFound(option.mPageNum);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        return answerNotFound(0);
    }

    private boolean answerNotFound(final int pageNum) {
        if (destroyed) {
            return false;
        }
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, pageNum, 0));
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
