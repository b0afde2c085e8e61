// Stand-in for the Baidu Navi SDK's BNRouteGuideManager: the turn-by-turn guide view of a planned route.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.view.View;

/**
 * The guide view is drawn by the native navigation engine, which this device lacks (BaiduNaviManager's init
 * reports failure), so there is no view to give.
 */
public class BNRouteGuideManager {

    private static final BNRouteGuideManager INSTANCE = new BNRouteGuideManager();

    private BNRouteGuideManager() {
    }

    public static BNRouteGuideManager getInstance() {
        return INSTANCE;
    }

    /** Returns the guide view for the route last planned, or null when no engine is loaded. */
    public View onCreate(Activity activity, BNRoutePlanNode startNode) {
        return null;
    }

    public void onDestroy() {
    }
}
