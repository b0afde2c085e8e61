/*
 * Receives the station list for StationMapModeActivity. A parsed reply with code "200" passes its
 * data to applyStationList. Every other outcome shows a short toast and, when the flag allows,
 * rolls back the oil choice through restoreSavedOilSelection. The toast text differs for a server
 * code, an unparsed reply, onException and onError.
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.bugly.crashreport.CrashReport;

import net.zalrodor.zenvivel.model.stationlist.StationListBean;
import net.zalrodor.zenvivel.model.stationlist.StationListDataBean;
import net.zalrodor.zenvivel.utils.ApiClient;

/**
 * Handles the station list response. While shouldSaveOil is true, every failure path skips
 * restoreSavedOilSelection. Only a "200" reply sets shouldSaveOil to false.
 */
class StationListCallback implements ApiClient.StringCallback2 {
    final StationMapModeActivity activity;

    StationListCallback(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        // Starts as null, so a thrown parse error and a null result from Gson both fall to the
        // final else branch.
        StationListBean stationListBean = null;
        try {
            Gson gson = new Gson();
            stationListBean = gson.fromJson(response, StationListBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
            // The bean stays null after this, so the else branch below also runs:
            // restoreSavedOilSelection is called a second time and the server-fault toast shows.
            if (!activity.shouldSaveOil) {
                activity.restoreSavedOilSelection();
            }
        }
        if (stationListBean != null) {
            String code = stationListBean.getCode();
            if (TextUtils.equals(code, "200")) {
                StationListDataBean data = stationListBean.getData();
                // From here on, failures in this class call restoreSavedOilSelection until
                // something sets the flag back.
                activity.shouldSaveOil = false;
                activity.applyStationList(data);
            } else {
                if (!activity.shouldSaveOil) {
                    activity.restoreSavedOilSelection();
                }
                String message = stationListBean.getMessage();
                // Message and code are joined with no separator, so message "fail" and code "500"
                // give "fail500". A null message shows as "null".
                Toast toast = Toast.makeText(activity, message + code, Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        } else {
            if (!activity.shouldSaveOil) {
                activity.restoreSavedOilSelection();
            }
            Toast toast = Toast.makeText(activity, "服务器异常请重试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void onException() {
        // Uses the same rollback rule as onResponse; only the toast text differs from onError.
        if (!activity.shouldSaveOil) {
            activity.restoreSavedOilSelection();
        }
        Toast toast = Toast.makeText(activity, "数据解析失败请重试", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onError(Exception e) {
        if (!activity.shouldSaveOil) {
            activity.restoreSavedOilSelection();
        }
        Toast toast = Toast.makeText(activity, "请求服务器失败请重试", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
