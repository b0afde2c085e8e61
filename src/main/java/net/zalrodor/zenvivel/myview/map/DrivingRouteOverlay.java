/*
 * Turns one driving route from route search into map overlays: markers for step entrances, the
 * last step's exit, the start and the terminal, plus one polyline through all waypoints. setRoute
 * stores the route, and the inherited redraw calls buildOptions to build them. A click on an added
 * marker is matched against mOverlayList and forwarded to onStepClick with the step index stored
 * in the marker's extra Bundle. A polyline click toggles the line's focus.
 */
package net.zalrodor.zenvivel.myview.map;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.R;

/**
 * 用于显示一条驾车路线的overlay
 */
public class DrivingRouteOverlay extends BaseOverlayManager {


    //路线规划得到的线路
    private DrivingRouteLine route = null;

    /**
     * 构造函数
     *
     * @param baiduMap 该DrivingRouteOvelray引用的 BaiduMap
     */
    public DrivingRouteOverlay(BaiduMap baiduMap, Context context) {
        super(baiduMap);
        // The icon is a bitmap made from an inflated layout; it is used for every step marker and
        // for the start and terminal markers unless their icon getters are overridden.
        markerIcon = BitmapDescriptorFactory.fromView(LayoutInflater.from(context).inflate(R.layout.layout_transparents_dot, null));
    }

    private BitmapDescriptor markerIcon;
    boolean focused = false;

    /**
     * 设置路线数据。
     *
     * @param route 路线数据
     */
    public void setRoute(DrivingRouteLine route) {
        this.route = route;
    }

    public int getStartIndex() {
        return 0;
    }

    /**
     * 覆写此方法以改变默认起点图标
     *
     * @return 起点图标
     */
    public BitmapDescriptor getStartIcon() {
        // Returning null makes buildOptions fall back to markerIcon.
        return null;
    }

    /**
     * 覆写此方法以改变默认终点图标
     *
     * @return 终点图标
     */
    public BitmapDescriptor getTerminalIcon() {
        return null;
    }

    @Override
    public final List<OverlayOptions> buildOptions() {
        if (route == null) {
            return null;
        }
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (route.getAllStep() != null && route.getAllStep().size() > 0) {
            for (DrivingRouteLine.DrivingStep step : route.getAllStep()) {
                Bundle b = new Bundle();
                // The step's position in getAllStep is stored under "index" so that onMarkerClick
                // can hand it to onStepClick later.
                b.putInt("index", route.getAllStep().indexOf(step));
                if (step.getEntrance() != null) {
                    // Rotation is 360 minus the step direction, so a direction of 90 gives 270.
                    options.add(new MarkerOptions().position(step.getEntrance().getLocation())
                            .anchor(0.5f, 0.5f)
                            .zIndex(10)
                            .rotate((360 - step.getDirection()))
                            .extraInfo(b)
                            .icon(markerIcon));
                }
                // Only the last step also gets a marker at its exit; that marker carries no index
                // Bundle, so clicking it calls no onStepClick.
                if (route.getAllStep().indexOf(step) == route.getAllStep().size() - 1) {
                    if (step.getExit() != null) {
                        options.add(new MarkerOptions().position(step.getExit().getLocation())
                                .anchor(0.5f, 0.5f)
                                .zIndex(10)
                                .icon(markerIcon));
                    }

                }
            }
        }

        if (route.getStarting() != null) {
            options.add(new MarkerOptions().position(route.getStarting().getLocation())
                    .icon((getStartIcon() != null) ? getStartIcon() : markerIcon)
                    .zIndex(10));
        }
        if (route.getTerminal() != null) {
            options.add(new MarkerOptions().position(route.getTerminal().getLocation())
                    .icon((getTerminalIcon() != null) ? getTerminalIcon() : markerIcon)
                    .zIndex(10));
        }

        // 构造路线
        if (route.getAllStep() != null && route.getAllStep().size() > 0) {
            List<DrivingRouteLine.DrivingStep> steps = route.getAllStep();
            int count = steps.size();
            List<LatLng> pointList = new ArrayList<>();
            List<Integer> indexList = new ArrayList<>();
            boolean isDotted = false;
            for (int i = 0; i < count; i++) {
                // The last step keeps all its waypoints while each earlier step drops its final
                // one, so steps with 3, 4 and 2 points give 2 + 3 + 2 = 7 points.
                if (i == count - 1) {
                    pointList.addAll(steps.get(i).getWayPoints());
                } else {
                    pointList.addAll(steps.get(i)
                            .getWayPoints()
                            .subList(0, steps.get(i).getWayPoints().size() - 1));
                }

                // Each step's traffic values are appended in step order to one index list, which
                // the polyline uses as its per-segment texture index.
                if (steps.get(i).getTrafficList() != null && steps.get(i).getTrafficList().length > 0) {
                    for (int j = 0; j < steps.get(i).getTrafficList().length; j++) {
                        indexList.add(steps.get(i).getTrafficList()[j]);
                    }
                }
            }

            // Any traffic entry makes the line dotted and attaches the custom textures; with none,
            // the line is plain orange with no texture list.
            isDotted = (indexList.size() > 0) ? true : false;
            PolylineOptions lineOptions = new PolylineOptions()
                    .points(pointList)
                    .textureIndex(indexList)
                    .width(7)
                    .dottedLine(isDotted)
                    .focus(true)
                    .color(Color.parseColor("#F5870A"))
                    .zIndex(10);
            if (isDotted) {
                lineOptions.customTextureList(getCustomTextures());
            }
            options.add(lineOptions);
        }

        return options;
    }

    public List<BitmapDescriptor> getCustomTextures() {
        // Order matters: texture index values pick textures from this list by position, so 0
        // selects the blue arrow and 4 the nofocus image.
        List<BitmapDescriptor> list = new ArrayList<>();
        list.add(BitmapDescriptorFactory.fromAsset("Icon_road_blue_arrow.png"));
        list.add(BitmapDescriptorFactory.fromAsset("Icon_road_green_arrow.png"));
        list.add(BitmapDescriptorFactory.fromAsset("Icon_road_yellow_arrow.png"));
        list.add(BitmapDescriptorFactory.fromAsset("Icon_road_red_arrow.png"));
        list.add(BitmapDescriptorFactory.fromAsset("Icon_road_nofocus.png"));
        return list;
    }

    /**
     * 覆写此方法以改变默认点击行为
     *
     * @param i 被点击的step在
     *          {@link DrivingRouteLine#getAllStep()} 中的索引
     * @return 是否处理了该点击事件
     */
    public boolean onStepClick(int i) {
        // Subclasses override this; the default only logs and reports the click as unhandled.
        if (route.getAllStep() != null && route.getAllStep().get(i) != null) {
            Log.i("baidumapsdk", "DrivingRouteOverlay onRouteNodeClick");
        }
        return false;
    }


    @Override
    public final boolean onMarkerClick(Marker marker) {
        // Every overlay is compared so that only markers this overlay added trigger onStepClick;
        // the method returns true regardless, consuming the click.
        for (Overlay mMarker : mOverlayList) {
            if (mMarker instanceof Marker) {
                if (mMarker.equals(marker)) {
                    if (marker.getExtraInfo() != null) {
                        onStepClick(marker.getExtraInfo().getInt("index"));
                    }
                }
            }
        }
        return true;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        // flag ends true only if the clicked polyline is one this overlay added, so clicking
        // another line unfocuses ours.
        boolean flag = false;
        for (Overlay mPolyline : mOverlayList) {
            if (mPolyline instanceof Polyline) {
                if (mPolyline.equals(polyline)) {
                    flag = true;
                    break;
                }

            }
        }
        setFocused(flag);
        return true;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
        // Only the first Polyline found gets the focus change; buildOptions adds at most one.
        for (Overlay mPolyline : mOverlayList) {
            if (mPolyline instanceof Polyline) {
                ((Polyline) mPolyline).setFocus(focused);
                break;
            }
        }
    }

}
