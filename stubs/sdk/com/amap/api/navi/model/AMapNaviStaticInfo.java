// Stand-in for the AMap Navi SDK's AMapNaviStaticInfo: navigation data a running navigation reports (never produced here).
package com.amap.api.navi.model;

public final class AMapNaviStaticInfo {

    private AMapNaviStaticInfo() {
    }
}
