/*
 * Base for map overlay sets. Subclasses supply OverlayOptions from buildOptions; redraw removes
 * the overlays this manager added before, then adds one overlay per option and records it.
 * mOverlayList is the shared record: clearOverlays removes its entries, fitToMarkers zooms to
 * them, and subclasses search it when handling marker and polyline clicks.
 */
package net.zalrodor.zenvivel.myview.map;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于管理覆盖物的基类,使用时可以实例化对应DrivingRouteOverlay等
 */
public abstract class BaseOverlayManager implements BaiduMap.OnMarkerClickListener,
        BaiduMap.OnPolylineClickListener {

    /**
     * A null map makes redraw, clearOverlays and fitToMarkers return without doing anything.
     */
    BaiduMap mBaiduMap = null;
    private List<OverlayOptions> mOptionList = null;
    List<Overlay> mOverlayList = null;

    public BaseOverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
        if (mOptionList == null) {
            mOptionList = new ArrayList<>();
        }
        if (mOverlayList == null) {
            mOverlayList = new ArrayList<>();
        }
    }

    public abstract List<OverlayOptions> buildOptions();

    public final void redraw() {
        if (mBaiduMap == null) {
            return;
        }
        //每次更新前   先清除掉之前添加的覆盖物
        clearOverlays();
        // A null result from buildOptions leaves the map empty after the clear above.
        if (buildOptions() != null) {
            mOptionList.addAll(buildOptions());
        }
        for (OverlayOptions options : mOptionList) {
            Overlay overlay = mBaiduMap.addOverlay(options);
            mOverlayList.add(overlay);
        }

    }


    public final void clearOverlays() {
        if (mBaiduMap == null) {
            return;
        }
        for (Overlay overlay : mOverlayList) {
            overlay.remove();
        }
        mOptionList.clear();
        mOverlayList.clear();
    }


    public void fitToMarkers() {

        if (mBaiduMap == null) {
            return;
        }
        if (mOverlayList.size() > 0) {
            // Only Marker overlays add points and polylines are skipped, so the bounds cover
            // marker positions alone.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (Overlay overlay : mOverlayList) {
                if (overlay instanceof Marker) {
                    builder.include(((Marker) overlay).getPosition());
                }
            }
            mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build()));
        }

    }


}
