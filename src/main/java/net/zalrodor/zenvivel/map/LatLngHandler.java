/*
 * Runs on the StationLoader worker looper and turns queued request messages into station requests,
 * so the network call starts off the thread that enqueued it.
 */
package net.zalrodor.zenvivel.map;

import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;

/**
 * 执行网络请求的Handler，在子线程中执行
 */
class LatLngHandler extends Handler {

    final StationLoader loader;

    LatLngHandler(StationLoader loader) {
        // Binding to the loader's looper is what puts handleMessage on the worker thread.
        super(loader.getLooper());
        this.loader = loader;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // arg1 of 1 means the 3D variant was requested.
            case StationLoader.MSG_REQUEST_STATIONS: // 请求站点列表
                LatLng latLng = (LatLng) msg.obj;
                boolean get3D = msg.arg1 == 1;
                loader.requestStations(latLng, get3D);
                break;
            default:
                break;
        }
    }
}
