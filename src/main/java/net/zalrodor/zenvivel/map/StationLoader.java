/*
 * Runs station list requests on its own HandlerThread. enqueueRequest packs a position and a 3D
 * flag into a message for LatLngHandler, which calls requestStations on the worker thread to post
 * the query through ApiClient. StationListCallback posts the parsed reply to the handler given at
 * construction, where OnLoadDoneListener receives it. start must come before enqueueRequest or
 * cancelRequests, because the worker handler is only created there.
 */
package net.zalrodor.zenvivel.map;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.model.StationListMapBean;
import net.zalrodor.zenvivel.utils.ApiClient;

/**
 * 在单独线程中请求站点数据，结果通过传入的Handler回调给监听器
 */

public class StationLoader extends HandlerThread {

    private static final String TAG = "StationLoader";
    static final int MSG_REQUEST_STATIONS = 1;
    Context context;
    Handler resultHandler;
    OnLoadDoneListener loadDoneListener;
    private Handler workerHandler;

    public StationLoader(Context context, Handler handler) {
        super("StationLoader");
        this.context = context;
        resultHandler = handler;
    }

    @Override
    public void start() {
        super.start();
        // getLooper waits until the thread's looper exists, so the handler can be built right
        // after super.start.
        workerHandler = new LatLngHandler(this);
    }

    public void setOnLoadDoneListener(OnLoadDoneListener loadDoneListener) {
        this.loadDoneListener = loadDoneListener;
    }


    /**
     * 请求指定位置的站点信息
     */
    final void requestStations(LatLng latLng, boolean map3D) {
        String dataLat = Double.toString(latLng.latitude);
        String dataLng = Double.toString(latLng.longitude);
        List<String> data = new ArrayList<>();
        // The list order is longitude, latitude, then the flag as "true" or "false"; e.g. latitude
        // 31.2, longitude 121.5 and 3D on sends [121.5, 31.2, true].
        data.add(dataLng);
        data.add(dataLat);
        data.add(String.valueOf(map3D));
        ApiClient.getInstance().postList(
                context,
                "/oreo/rs/map/station/list/v1/",
                data,
                new StationListCallback(this)
        );
    }

    public void enqueueRequest(LatLng latlng, boolean get3D) {
        Message message = workerHandler.obtainMessage();
        message.what = MSG_REQUEST_STATIONS;
        message.obj = latlng;
        message.arg1 = get3D ? 1 : 0;
        message.sendToTarget();
    }

    /**
     * 清空消息队列，不接收任何可能将要收到的请求
     */
    public void cancelRequests() {
        // Only messages still queued are dropped; a request that requestStations has already
        // passed to ApiClient is not touched.
        workerHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 请求完成监听器
     */
    public interface OnLoadDoneListener {

        void onLoadDone(StationListMapBean response);
    }
}
