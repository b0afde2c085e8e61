/*
 * Handles the server reply to an evaluation submit from EvaluateActivity. A reply is parsed with
 * Gson. If it has code "200" and data.reg "1", EvaluateSuccessActivity opens, tagged with
 * EvaluateActivity's simple name as the from-where extra, and the evaluation screen finishes.
 * Every other non-empty reply, and every error or exception, shows the same failure toast.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.ktactivity.EvaluateSuccessActivity1;
import net.zalrodor.zenvivel.model.EvaluateBean;

class EvaluateSubmitCallback implements net.zalrodor.zenvivel.utils.ApiClient.StringCallback2 {
    final EvaluateActivity activity;

    EvaluateSubmitCallback(EvaluateActivity evaluateActivity) {
        this.activity = evaluateActivity;
    }

    @Override
    public void onResponse(String response) {
        // An empty or null body returns silently, with none of the failure toasts below.
        if (!TextUtils.isEmpty(response)) {
            EvaluateBean evaluateBean = new Gson().fromJson(response, EvaluateBean.class);
            String code = evaluateBean.getCode();
            if (!TextUtils.isEmpty(code) && "200".equals(code)) {
                EvaluateBean.DataBean data = evaluateBean.getData();
                if (data != null) {
                    String reg = data.getReg();
                    if (!TextUtils.isEmpty(reg) && "1".equals(reg)) {
                        Intent intent = new Intent(this.activity, EvaluateSuccessActivity.class);
                        // A non-empty from-where extra makes EvaluateSuccessActivity go to the
                        // main screen on confirm, instead of recording is_submit and finishing.
                        intent.putExtra(EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey(), EvaluateActivity.class.getSimpleName());
                        this.activity.startActivity(intent);
                        this.activity.finish();
                        return;
                    }
                }
            }
            Toast toast = Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void onError(Exception exc) {
        Toast toast = Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        Toast toast = Toast.makeText(this.activity, "提交失败", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
