// Stand-in for the Baidu Map SDK's TransitRouteResult: a kind of route answer this stand-in never gives.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {

    private TransitRouteResult() {
        super(ERRORNO.RESULT_NOT_FOUND);
    }
}
