// Stand-in for the AMap Navi SDK's com.autonavi.tbt.NaviStaticInfo: navigation data a running navigation reports (never produced here).
package com.autonavi.tbt;

public final class NaviStaticInfo {

    private NaviStaticInfo() {
    }
}
