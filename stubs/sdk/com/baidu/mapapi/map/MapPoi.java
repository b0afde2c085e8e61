// Stand-in for the Baidu Map SDK's MapPoi: a point of interest tapped on the map (a plain MapView has none).
package com.baidu.mapapi.map;

public final class MapPoi {

    private MapPoi() {
    }
}
