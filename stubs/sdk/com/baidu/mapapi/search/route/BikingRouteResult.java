// Stand-in for the Baidu Map SDK's BikingRouteResult: a kind of route answer this stand-in never gives.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {

    private BikingRouteResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
