// Stand-in for the Baidu Map SDK's Polyline: a line through points of the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public final class Polyline extends Overlay {

    private final List<LatLng> points;
    private boolean focus;

    Polyline(List<LatLng> points, boolean focus) {
        this.points = points;
        this.focus = focus;
    }

    public void setFocus(boolean focus) {
        this.focus = focus;
    }
}
