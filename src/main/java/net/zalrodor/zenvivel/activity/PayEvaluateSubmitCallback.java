/*
 * Handles the reply to an evaluation submitted from PayEvaluateActivity. After the loading dialog
 * is dismissed, a "200" reply raises a per-station counter in SpUtils once for each uncommented
 * item whose type is "3". It then opens EvaluateSuccessActivity and finishes the form. onException
 * and onError show a short toast, while an empty or non-200 reply leaves the screen as it is with
 * no message.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.ktactivity.EvaluateSuccessActivity1;
import net.zalrodor.zenvivel.model.EvaluateBean;
import net.zalrodor.zenvivel.model.PayEvaluateBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.SpUtils;

class PayEvaluateSubmitCallback implements ApiClient.StringCallback2 {
    final PayEvaluateActivity activity;

    PayEvaluateSubmitCallback(PayEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.dismiss();
        if (!TextUtils.isEmpty(response)) {
            EvaluateBean bean = new Gson().fromJson(response, EvaluateBean.class);
            String code = bean.getCode();
            if (!TextUtils.isEmpty(code) && "200".equals(code)) {
                if (activity.unCommentList != null && !activity.unCommentList.isEmpty()) {
                    // The counter is keyed by stationId and read with a default of 0. Each type
                    // "3" entry adds one, so two such entries raise a stored 4 to 6, and with no
                    // stored value they give 2.
                    for (int i = 0; i < activity.unCommentList.size(); i++) {
                        PayEvaluateBean.DataBean.UnCommentListBean temp = activity.unCommentList.get(i);
                        String type = temp.getType();
                        if (!TextUtils.isEmpty(type) && "3".equals(type)) {
                            int times = (int) SpUtils.get(activity, activity.stationId, 0);
                            times += 1;
                            SpUtils.put(activity, activity.stationId, times);
                        }
                    }
                }
                Intent intent = new Intent(activity, EvaluateSuccessActivity.class);
                // The extra is added only when backTarget is non-empty; otherwise the success
                // screen gets no such extra.
                if (!TextUtils.isEmpty(activity.backTarget)) {
                    intent.putExtra(EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey(), activity.backTarget);
                }
                activity.startActivity(intent);
                // Called after startActivity so that the evaluation form leaves the back stack
                // once the success screen is open.
                activity.finish();
            }
        }
    }

    @Override
    public void onException() {
        activity.loadingDialog.dismiss();
        Toast toast = Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onError(Exception e) {
        activity.loadingDialog.dismiss();
        Toast toast = Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }
}
