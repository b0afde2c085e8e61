// Stand-in for the Baidu Location SDK's LocationClient.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports what a device without a fix reports, or the fixed point of the setting stub.location=lat,lon (a
 * network fix), to its listeners on the main thread.
 */
public class LocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = currentFix(option.getCoorType());
            for (BDLocationListener listener : new ArrayList<>(listeners)) {
                listener.onReceiveLocation(location);
            }
            if (started && option.getScanSpan() >= 1000) {
                handler.postDelayed(this, option.getScanSpan());
            }
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(report);
    }

    public void stop() {
        started = false;
        handler.removeCallbacks(report);
    }

    /** Only "bd09ll2gcj" changes the coordinates (Baidu BD-09 to GCJ-02); the copy keeps every other field. */
    public static BDLocation getBDLocationInCoorType(BDLocation location, String coorType) {
        BDLocation converted = new BDLocation(location);
        if ("bd09ll2gcj".equals(coorType)) {
            double x = location.getLongitude() - 0.0065;
            double y = location.getLatitude() - 0.006;
            double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
            double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
            converted.setLongitude(z * Math.cos(theta));
            converted.setLatitude(z * Math.sin(theta));
            converted.setCoorType("gcj02");
        }
        return converted;
    }

    static BDLocation currentFix(String coorType) {
        BDLocation location = new BDLocation();
        location.setCoorType(coorType);
        String setting = System.getProperty("stub.location");
        if (setting != null && setting.contains(",")) {
            String[] parts = setting.split(",");
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            location.setLocType(BDLocation.TypeNetWorkLocation);
        }
        return location;
    }
}
