// Stand-in for the Baidu Map SDK's PoiSearch: searches a few made-up places kept here instead of the vendor's service.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The place search needs the vendor's service, so it looks through PLACES: the stand-in server's stations
 * (stubs/server/data/http-seed.json) and a few places near them and near MapDragActivity's default point.
 * searchInCity answers the places whose name or address holds the keyword, in the option's city unless
 * cityLimit(false); searchNearby those within the radius of the location whose name or address holds the
 * keyword, nearest first, each with its distance in metres. The matches (at most a page's capacity) come on one
 * page, whatever page was asked for; no match is RESULT_NOT_FOUND. Answers come on the main thread.
 */
public class PoiSearch {

    /** uid, name, address, city, latitude, longitude. */
    private static final String[][] PLACES = {
            {"place-1001", "示例加油站(科技园店)", "深圳市南山区科技园示例路1号", "深圳市", "22.5405", "113.9536"},
            {"place-1002", "示例加油站(海岸城店)", "深圳市南山区海岸示例大道8号", "深圳市", "22.5170", "113.9360"},
            {"place-1003", "示例加油站(福田中心店)", "深圳市福田区中心示例路66号", "深圳市", "22.5410", "114.0580"},
            {"place-1", "科技园示例大厦", "深圳市南山区科技园示例路9号", "深圳市", "22.5431", "113.9498"},
            {"place-2", "海岸示例广场", "深圳市南山区海岸示例大道20号", "深圳市", "22.5152", "113.9391"},
            {"place-3", "市民示例中心", "深圳市福田区福中示例路1号", "深圳市", "22.5470", "114.0630"},
            {"place-4", "福田示例公园", "深圳市福田区中心示例路88号", "深圳市", "22.5452", "114.0612"},
            {"place-5", "天河示例广场", "广州市天河区天河示例路2号", "广州市", "23.1322", "113.3270"},
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (String[] place : PLACES) {
            PoiInfo poi = poi(place);
            if (holds(poi, option.mKeyword) && (!option.cityLimit || sameCity(poi.getCity(), option.city))) {
                found.add(poi);
            }
        }
        return answer(found, option.mPageNum, option.mPageCapacity);
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> found = new ArrayList<>();
        for (String[] place : PLACES) {
            PoiInfo poi = poi(place);
            if (option.location == null || !holds(poi, option.keyword)) {
                continue;
            }
            int distance = (int) Math.round(DistanceUtil.getDistance(option.location, poi.getLocation()));
            if (distance <= option.radius) {
                poi.setDistance(distance);
                found.add(poi);
            }
        }
        found.sort(Comparator.comparingInt(PoiInfo::getDistance));
        return answer(found, 0, found.size());
    }

    private static PoiInfo poi(String[] place) {
        PoiInfo poi = new PoiInfo();
        poi.setUid(place[0]);
        poi.setName(place[1]);
        poi.setAddress(place[2]);
        poi.setCity(place[3]);
        poi.setLocation(new LatLng(Double.parseDouble(place[4]), Double.parseDouble(place[5])));
        return poi;
    }

    private static boolean holds(PoiInfo poi, String keyword) {
        return keyword != null && (poi.getName().contains(keyword) || poi.getAddress().contains(keyword));
    }

    /** "深圳" and "深圳市" name the same city. */
    private static boolean sameCity(String placeCity, String city) {
        return city != null && placeCity.replaceAll("市$", "").equals(city.trim().replaceAll("市$", ""));
    }

    private boolean answer(List<PoiInfo> found, final int pageNum, int pageCapacity) {
        if (destroyed) {
            return false;
        }
        final List<PoiInfo> page = found.isEmpty() ? null : new ArrayList<>(found.subList(0, Math.min(found.size(), pageCapacity)));
        handler.post(() -> {
            if (!destroyed && listener != null) {
                listener.onGetPoiResult(page == null
                        ? new PoiResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null, pageNum, 0)
                        : new PoiResult(SearchResult.ERRORNO.NO_ERROR, page, pageNum, 1));
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
