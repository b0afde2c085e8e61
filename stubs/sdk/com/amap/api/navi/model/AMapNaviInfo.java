// Stand-in for the AMap Navi SDK's AMapNaviInfo: navigation data a running navigation reports (never produced here).
package com.amap.api.navi.model;

public final class AMapNaviInfo {

    private AMapNaviInfo() {
    }
}
