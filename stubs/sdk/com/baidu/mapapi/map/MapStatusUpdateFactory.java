// Stand-in for the Baidu Map SDK's MapStatusUpdateFactory: builds the status changes the map applies.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {

    public static MapStatusUpdate newMapStatus(final MapStatus status) {
        return new MapStatusUpdate(current -> new MapStatus(status.target != null ? status.target : current.target, status.zoom));
    }

    public static MapStatusUpdate newLatLng(final LatLng target) {
        return new MapStatusUpdate(current -> new MapStatus(target, current.zoom));
    }

    public static MapStatusUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new MapStatusUpdate(current -> new MapStatus(target, zoom));
    }

    /** Centres the box and picks the zoom at which its longer side spans roughly the screen. */
    public static MapStatusUpdate newLatLngBounds(final LatLngBounds bounds) {
        return new MapStatusUpdate(current -> {
            if (bounds == null) {
                return current;
            }
            LatLng center = new LatLng((bounds.northeast.latitude + bounds.southwest.latitude) / 2,
                    (bounds.northeast.longitude + bounds.southwest.longitude) / 2);
            double span = Math.max(bounds.northeast.latitude - bounds.southwest.latitude,
                    bounds.northeast.longitude - bounds.southwest.longitude);
            float zoom = span <= 0 ? current.zoom : (float) (Math.log(360.0 / span) / Math.log(2));
            return new MapStatus(center, zoom);
        });
    }

    public static MapStatusUpdate zoomBy(final float amount) {
        return new MapStatusUpdate(current -> new MapStatus(current.target, current.zoom + amount));
    }

    public static MapStatusUpdate zoomIn() {
        return zoomBy(1);
    }

    public static MapStatusUpdate zoomOut() {
        return zoomBy(-1);
    }
}
