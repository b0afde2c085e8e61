// Stand-in for the AMap Navi SDK's NaviLatLng: a route point in AMap (GCJ-02) coordinates.
package com.amap.api.navi.model;

public class NaviLatLng {

    private final double latitude;
    private final double longitude;

    public NaviLatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
