package net.zalrodor.zenvivel.model;

import com.baidu.mapapi.search.core.PoiInfo;

import java.io.Serializable;

/**
 * A search result kept in the search history: PoiInfo is not serializable, so its fields are
 * copied here.
 */
public class MyPoiInfo implements Serializable {

    private String name;
    private String address;
    private String uid;
    private int distance;
    public double latitude;
    public double longitude;

    public MyPoiInfo(PoiInfo poiInfo) {
        name = poiInfo.getName();
        address = poiInfo.getAddress();
        uid = poiInfo.getUid();
        distance = poiInfo.getDistance();
        if (poiInfo.getLocation() != null) {
            latitude = poiInfo.getLocation().latitude;
            longitude = poiInfo.getLocation().longitude;
        }
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getUid() {
        return uid;
    }

    public int getDistance() {
        return distance;
    }
}
