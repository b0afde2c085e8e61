/*
 * Passes OkHttp string responses to ApiClient.handleResponseWithType with the stored context, url
 * and target class after logging the raw body at debug level, and forwards transport errors to the
 * listener.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class LoggingClassCallbackAlt extends StringCallback {
    final ApiClient apiClient;
    final Context context;
    final ApiClient.TypedCallback listener;
    final Class type;
    final String url;

    LoggingClassCallbackAlt(ApiClient apiClient, ApiClient.TypedCallback listener, Context context, String url, Class type) {
        this.apiClient = apiClient;
        this.listener = listener;
        this.context = context;
        this.url = url;
        this.type = type;
    }

    @Override
    public void onResponse(String response, int id) {
        // The raw body is logged first, so it appears in the log whatever handling does with it.
        Logger.d(response);
        this.apiClient.handleResponseWithType(this.context, response, this.url, this.listener, this.type);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Without a listener a transport error is dropped after nothing more than this null check.
        if (this.listener != null) {
            this.listener.onError(e);
        }
    }
}
