// Stand-in for the AMap Navi SDK's com.autonavi.tbt.TrafficFacilityInfo: navigation data a running navigation reports (never produced here).
package com.autonavi.tbt;

public final class TrafficFacilityInfo {

    private TrafficFacilityInfo() {
    }
}
