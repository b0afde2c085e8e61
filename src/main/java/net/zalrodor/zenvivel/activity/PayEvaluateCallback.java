/*
 * Loads the evaluation data for PayEvaluateActivity. Each callback dismisses the loading dialog
 * first. Only a non-empty reply that parses to a bean whose code equals "200" reaches
 * fillEvaluateData. Every other outcome, including onException and onError, just makes tipTextView
 * visible.
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import net.zalrodor.zenvivel.model.PayEvaluateBean;
import net.zalrodor.zenvivel.utils.ApiClient;

class PayEvaluateCallback implements ApiClient.StringCallback2 {
    final PayEvaluateActivity activity;

    PayEvaluateCallback(PayEvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        activity.loadingDialog.dismiss();
        if (!TextUtils.isEmpty(response)) {
            // Gson returns null for a whitespace-only body, which ends at the tip below. Malformed
            // JSON throws out of this method instead.
            PayEvaluateBean bean = new Gson().fromJson(response, PayEvaluateBean.class);
            if (bean != null) {
                String code = bean.getCode();
                // A null code, an empty code or any other value such as "500" shows the tip.
                if (!TextUtils.isEmpty(code) && "200".equals(code)) {
                    activity.fillEvaluateData(bean);
                } else {
                    activity.tipTextView.setVisibility(View.VISIBLE);
                }
            } else {
                activity.tipTextView.setVisibility(View.VISIBLE);
            }
        } else {
            activity.tipTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onException() {
        activity.loadingDialog.dismiss();
        activity.tipTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        activity.loadingDialog.dismiss();
        activity.tipTextView.setVisibility(View.VISIBLE);
    }
}
