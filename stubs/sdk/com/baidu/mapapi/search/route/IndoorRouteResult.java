// Stand-in for the Baidu Map SDK's IndoorRouteResult: a kind of route answer this stand-in never gives.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class IndoorRouteResult extends SearchResult {

    private IndoorRouteResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
