// Stand-in for the AMap Navi SDK's AMapNaviLocation: navigation data a running navigation reports (never produced here).
package com.amap.api.navi.model;

public final class AMapNaviLocation {

    private AMapNaviLocation() {
    }
}
