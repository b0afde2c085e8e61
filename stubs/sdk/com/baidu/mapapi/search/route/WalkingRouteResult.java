// Stand-in for the Baidu Map SDK's WalkingRouteResult: a kind of route answer this stand-in never gives.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {

    private WalkingRouteResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
