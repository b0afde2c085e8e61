/*
 * Wraps one Baidu LocationClient behind a lazily created singleton and fans each location fix out
 * to a queue of callbacks. requestLocation adds a callback and starts the client when the queue
 * was empty. LocationReceiver delivers every fix to all queued callbacks, drops the one-shot ones,
 * and stops the client once the queue drains. removeCallback withdraws a callback early and tells
 * it that it was cancelled. release tears the client down and clears the instance, so the next
 * getInstance builds a new one.
 */
package net.zalrodor.zenvivel.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.LinkedList;
import java.util.List;

/**
 * 封装百度定位SDK为单例，将多次定位请求放入同一队列管理。
 */
public class LocationManager2 {

    private static LocationManager2 instance;
    private LocationClient client;
    // 默认使用高精度
    private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
    private String coordType = "bd09ll";
    private BDLocationListener listener;
    private int retryCount = 0;
    private List<LocationCallback> callbacks = new LinkedList<>();


    private LocationManager2(Context context) {
        client = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setLocationMode(locationMode); //设置定位模式
        option.setCoorType(coordType); // 设置返回的定位结果坐标系
        option.setScanSpan(1000); // 设置发起定位请求的间隔
        option.disableCache(true); // 禁止启用缓存定位
        option.setPriority(1); //设置定位优先级
        option.setIsNeedAddress(true); //设置是否返回地址信息
        client.setLocOption(option);
        listener = new LocationReceiver();
        client.registerLocationListener(listener);
    }

    public static boolean isInitialized() {
        return instance != null;
    }

    public static LocationManager2 getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton does not hold on to the activity
            // that first asked for it.
            instance = new LocationManager2(context.getApplicationContext());
        }
        return instance;
    }

    public void requestLocation(LocationCallback callback) {
        if (callback != null) {
            if (callbacks == null) {
                callbacks = new LinkedList<>();
            }
            // Only the first pending callback starts the client; later ones join the running
            // request and get the next fix.
            if (callbacks.isEmpty()) {
                client.start();
            }
            callbacks.add(callback);
        }
    }

    public void release() {
        client.stop();
        client.unRegisterLocationListener(listener);
        listener = null;
        client = null;
        callbacks.clear();
        callbacks = null;
        instance = null;
    }

    public void removeCallback(LocationCallback callback) {
        // Only a callback that is still queued gets onLocationCanceled, so a one-shot callback
        // already served, or a second cancel, does nothing.
        if (callback != null
                && callbacks != null
                && callbacks.contains(callback)) {
            callbacks.remove(callback);
            callback.onLocationCanceled();
        }
    }

    class LocationReceiver implements BDLocationListener {

        @Override
        @Instrumented
        public void onReceiveLocation(BDLocation location) {
            VdsAgent.onReceiveLocation(this, location);
            retryCount++;
            // Only GPS and network fixes count as success; any other type reaches the callbacks as
            // null, because both branches reset retryCount and it is therefore 1 at every check.
            if (location.getLocType() == BDLocation.TypeGpsLocation
                    || location.getLocType() == BDLocation.TypeNetWorkLocation) {
                notifyCallbacks(location);
                retryCount = 0;
            } else if (retryCount == 1) {
                notifyCallbacks(null);
                retryCount = 0;
            }
        }

        private void notifyCallbacks(BDLocation location) {
            if (callbacks == null) {
                return;
            }
            // The i-- after a removal keeps the loop from skipping the element that shifts into
            // the removed slot; because size is re-read, callbacks added from onLocationDone are
            // also reached in this pass.
            for (int i = 0; i < callbacks.size(); i++) {
                LocationCallback callback = callbacks.get(i);
                callback.onLocationDone(location);
                if (!callback.isContinuous()) {
                    callbacks.remove(callback);
                    i--;
                }
            }
            // This pairs with the start in requestLocation, so the client runs only while some
            // callback is waiting.
            if (callbacks.isEmpty()) {
                client.stop();
            }
        }
    }

    /**
     * 返回的回调
     */
    public static class LocationCallback {

        /**
         * Defaults to false, so a callback is removed after its first delivery unless set
         * otherwise.
         */
        private boolean isContinuous;

        public boolean isContinuous() {
            return isContinuous;
        }

        public void setIsContinuous(boolean isContinuous) {
            this.isContinuous = isContinuous;
        }

        public void onLocationDone(BDLocation location) {
        }

        public void onLocationCanceled() {
        }
    }
}
