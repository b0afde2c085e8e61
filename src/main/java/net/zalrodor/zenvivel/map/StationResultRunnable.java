/*
 * Runs on the loader's result handler and passes the parsed station list to the loader's listener,
 * which is read at run time through the callback.
 */
package net.zalrodor.zenvivel.map;

import net.zalrodor.zenvivel.model.StationListMapBean;

/**
 * 把站点数据交给加载完成监听器
 */
class StationResultRunnable implements Runnable {
    final StationListCallback callback;
    final StationListMapBean stations;

    StationResultRunnable(StationListCallback callback, StationListMapBean stations) {
        this.callback = callback;
        this.stations = stations;
    }

    @Override
    public void run() {
        callback.loader.loadDoneListener.onLoadDone(stations);
    }
}
