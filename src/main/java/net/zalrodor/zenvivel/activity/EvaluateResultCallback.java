/*
 * Handles the server reply to an evaluation submitted from EvaluateActivity. Each path first
 * dismisses activity.progressDialog unless the activity is finishing. It then either shows a short
 * "submit failed" toast or, on a code of "200", opens EvaluateSuccessActivity1 with the order id
 * and a "pay_complete" source marker. Errors, exceptions, unparsable JSON and non-200 codes all
 * produce the toast, while an empty response produces nothing after the dialog is dismissed.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.growingio.android.sdk.autoburry.VdsAgent;

import net.zalrodor.zenvivel.ktactivity.EvaluateSuccessActivity1;
import net.zalrodor.zenvivel.model.EvaluateBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.SpUtils;

class EvaluateResultCallback implements ApiClient.StringCallback2 {
    final EvaluateActivity activity;

    EvaluateResultCallback(EvaluateActivity ctx) {
        activity = ctx;
    }

    @Override
    public void onError(Exception exc) {
        if (!activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        Toast toast = Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onException() {
        if (!activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        Toast toast = Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    @Override
    public void onResponse(String response) {
        if (!activity.isFinishing()) {
            activity.progressDialog.dismiss();
        }
        if (!TextUtils.isEmpty(response)) {
            EvaluateBean evaluate;
            try {
                evaluate = new Gson().fromJson(response, EvaluateBean.class);
            } catch (JsonParseException e) {
                evaluate = null;
            }
            String code = evaluate == null ? null : evaluate.getCode();
            if (!TextUtils.isEmpty(code) && "200".equals(code)) {
                // For evaluation type "3", a per-station counter in SpUtils keyed by
                // activity.stationIdText is incremented: an absent value reads as 0 and is stored
                // as 1, and a stored 2 becomes 3.
                if ("3".equals(activity.evaluateType)) {
                    SpUtils.put(activity,
                            activity.stationIdText,
                            Integer.valueOf(((Integer) SpUtils.get(activity,
                                    activity.stationIdText,
                                    Integer.valueOf(0))).intValue() + 1));
                }
                Intent intent = new Intent(activity, EvaluateSuccessActivity1.class);

                intent.putExtra("order_id", activity.orderId);

                intent.putExtra(EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey(), "pay_complete");
                activity.startActivity(intent);
            } else {
                Toast toast = Toast.makeText(activity, "提交失败", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
            }
        }
    }
}
