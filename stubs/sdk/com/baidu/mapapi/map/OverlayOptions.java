// Stand-in for the Baidu Map SDK's OverlayOptions: the description a BaiduMap turns into an Overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
