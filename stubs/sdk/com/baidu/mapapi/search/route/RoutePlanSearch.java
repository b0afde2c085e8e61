// Stand-in for the Baidu Map SDK's RoutePlanSearch.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.Arrays;
import java.util.Collections;

/**
 * Road routing needs the vendor's service, so a driving search is answered, on the main thread, with one
 * straight step from start to end (no result when an end has no location).
 */
public class RoutePlanSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        if (destroyed) {
            return false;
        }
        final DrivingRouteResult result = straightRoute(option);
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static DrivingRouteResult straightRoute(DrivingRoutePlanOption option) {
        if (option.from == null || option.to == null || option.from.location == null || option.to.location == null) {
            return new DrivingRouteResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        }
        LatLng start = option.from.location;
        LatLng end = option.to.location;
        RouteNode startNode = new RouteNode(start);
        RouteNode endNode = new RouteNode(end);
        int heading = (int) Math.round((Math.toDegrees(Math.atan2(end.longitude - start.longitude,
                end.latitude - start.latitude)) + 360) % 360);
        DrivingRouteLine.DrivingStep step = new DrivingRouteLine.DrivingStep(startNode, endNode, heading,
                Arrays.asList(start, end));
        DrivingRouteLine line = new DrivingRouteLine(startNode, endNode, Collections.singletonList(step));
        return new DrivingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(line));
    }
}
