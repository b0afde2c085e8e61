/*
 * Handles the station list reply from ApiClient. An empty body shows a toast; otherwise Gson
 * parses it and the result is posted to the loader's result handler, so the listener runs on that
 * handler's thread rather than the one delivering the reply. Errors and parse failures are only
 * logged.
 */
package net.zalrodor.zenvivel.map;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.model.StationListMapBean;
import net.zalrodor.zenvivel.utils.ApiClient;

/**
 * 获取站点列表的请求回调，解析返回数据
 */
class StationListCallback implements ApiClient.StringCallback2 {

    final StationLoader loader;

    StationListCallback(StationLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onError(Exception exception) {
        //加载异常
        Logger.d("Tag", exception.toString());
    }

    @Override
    public void onException() {
        //加载错误,解析异常
        Logger.d("Tag", "解析异常");
    }

    @Override
    public void onResponse(String string) {
        //加载成功
        Logger.d("Tag", string);
        if (TextUtils.isEmpty(string)) {
            Toast toast = Toast.makeText(loader.context, "获取数据失败", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        StationListMapBean beans = new Gson().fromJson(string, StationListMapBean.class);
        // Without a listener the parsed result is dropped; Gson returns null for a body such as
        // the JSON literal null, which is dropped as well.
        if (loader.loadDoneListener != null && beans != null) {
            loader.resultHandler.post(new StationResultRunnable(this, beans));
        }
    }
}
