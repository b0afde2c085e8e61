// Stand-in for the AMap Navi SDK's AMapNaviCross: navigation data a running navigation reports (never produced here).
package com.amap.api.navi.model;

public final class AMapNaviCross {

    private AMapNaviCross() {
    }
}
