/*
 * String callback for an HTTP call made by EvaluateActivity; both the success and error handlers
 * have no body, so the outcome is ignored.
 */
package net.zalrodor.zenvivel.activity;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class EvaluateStringCallback extends StringCallback {
    final EvaluateActivity activity;

    EvaluateStringCallback(EvaluateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
    }
}
