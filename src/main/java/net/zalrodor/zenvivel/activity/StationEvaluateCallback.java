/*
 * Handles the evaluation-list reply for StationMapModeActivity. A code of 200 passes the data to
 * applyEvaluates. The station grade is requested next only when at least one evaluation exists.
 * Other codes, network errors and parse failures show a toast on activityContext.
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;

import java.util.List;

import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean;
import net.zalrodor.zenvivel.utils.ApiClient;

class StationEvaluateCallback implements ApiClient.StringCallback2 {
    final StationMapModeActivity activity;

    StationEvaluateCallback(StationMapModeActivity stationMapModeActivity) {
        this.activity = stationMapModeActivity;
    }

    @Override
    public void onError(Exception exception) {
        Toast toast = Toast.makeText(this.activity.activityContext, "请求油站评论数据失败,请检查网络后重试", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        Toast toast = Toast.makeText(this.activity.activityContext, "解析油站评论数据异常,请检查网络后重试", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onResponse(String response) {
        Toast toast;
        Logger.d("油站评论成功:" + response);
        EvaluatesDataBean evaluatesDataBean = new Gson().fromJson(response, EvaluatesDataBean.class);
        // The code is read as a string and must equal "200" exactly.
        String code = evaluatesDataBean.getCode();
        if (TextUtils.equals("200", code)) {
            EvaluatesDataBean.DataBean data = evaluatesDataBean.getData();
            // applyEvaluates runs even when data is null and receives that null. The grade request
            // follows only for a non-empty list.
            this.activity.applyEvaluates(data);
            if (data != null) {
                List evaluates = data.getEvaluates();
                if (evaluates != null && !evaluates.isEmpty()) {
                    this.activity.loadStationGrade();
                }
            }
            return;
        }
        // The toast adds the code and the server message after the fixed text.
        toast = Toast.makeText(this.activity.activityContext, "服务器异常请重试" + code + evaluatesDataBean.getMessage(), Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
