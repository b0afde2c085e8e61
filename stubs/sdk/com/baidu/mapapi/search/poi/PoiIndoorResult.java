// Stand-in for the Baidu Map SDK's PoiIndoorResult: a kind of POI answer this stand-in never gives.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {

    private PoiIndoorResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
