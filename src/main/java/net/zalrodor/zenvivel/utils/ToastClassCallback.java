/*
 * Bridges an OkHttp string callback to ApiClient's typed callback, showing a long "try later"
 * toast instead of parsing when the server returns an empty body. Non-empty bodies go to
 * ApiClient.handleResponseWithType; transport errors are logged and passed to the listener.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import net.zalrodor.zenvivel.R;

import okhttp3.Call;

class ToastClassCallback extends StringCallback {
    final ApiClient apiClient;
    final Context context;
    final ApiClient.TypedCallback listener;
    final Class type;
    final String url;

    ToastClassCallback(ApiClient apiClient, ApiClient.TypedCallback listener, Context context, String url, Class type) {
        this.apiClient = apiClient;
        this.listener = listener;
        this.context = context;
        this.url = url;
        this.type = type;
    }

    @Override
    public void onResponse(String response, int id) {
        if (TextUtils.isEmpty(response)) {
            Toast toast = Toast.makeText(this.context, R.string.server_unusual_try_later, Toast.LENGTH_LONG);
            toast.show();
            // The shown toast is also reported to the GrowingIO agent.
            VdsAgent.showToast(toast);
            // Returns without notifying the listener, so callers see neither success nor error for
            // an empty body.
            return;
        }
        this.apiClient.handleResponseWithType(this.context, response, this.url, this.listener, this.type);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Logger.d("接口调用失败onError");
        if (this.listener != null) {
            this.listener.onError(e);
        }
    }
}
