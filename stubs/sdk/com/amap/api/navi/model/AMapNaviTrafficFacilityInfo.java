// Stand-in for the AMap Navi SDK's AMapNaviTrafficFacilityInfo: navigation data a running navigation reports (never produced here).
package com.amap.api.navi.model;

public final class AMapNaviTrafficFacilityInfo {

    private AMapNaviTrafficFacilityInfo() {
    }
}
