// Stand-in for the Baidu Map SDK's PoiDetailResult: a kind of POI answer this stand-in never gives.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {

    private PoiDetailResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
