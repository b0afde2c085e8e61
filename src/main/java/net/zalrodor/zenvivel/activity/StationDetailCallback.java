/*
 * Handles the station-detail reply for StationMapModeActivity through the okhttp-utils
 * StringCallback. A code of 200 stores the detail data in the activity and then calls
 * loadEvaluates, which chains the next request. Other codes, parse failures and network errors
 * each end in a toast on activityContext.
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import net.zalrodor.zenvivel.model.StationDetailBean;

import okhttp3.Call;

/**
 * 请求加油站详情的结果回调.
 */
class StationDetailCallback extends StringCallback {
    StationDetailCallback(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response, int id) {
        // The try covers the whole parse. Malformed JSON, or a null bean from an empty body
        // failing at getCode, shows the parse-failure toast instead of throwing.
        try {
            Logger.d("请求油站详情成功:" + response);
            StationDetailBean stationDetailBean = new Gson().fromJson(response, StationDetailBean.class);
            // The code is turned into text first, so both a numeric 200 and a string "200" match.
            String code = String.valueOf(stationDetailBean.getCode());
            if (TextUtils.equals("200", code)) {
                this.activity.stationDetail = stationDetailBean.getData();
                this.activity.loadEvaluates();
                return;
            }
            // The toast joins the fixed text with the server message and the code.
            Toast toast = Toast.makeText(this.activity.activityContext, "服务器异常" + stationDetailBean.getMessage() + code, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } catch (Exception e) {
            Toast toast = Toast.makeText(this.activity.activityContext, "数据解析异常,请重试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void onError(Call call, Exception exception, int i) {
        Toast toast = Toast.makeText(this.activity.activityContext, "请求数据失败,请检查您的网络", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    final StationMapModeActivity activity;
}
