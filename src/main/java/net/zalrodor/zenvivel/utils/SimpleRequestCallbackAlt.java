/*
 * Forwards OkHttp string responses to ApiClient.handleResponse with the stored context and url,
 * and passes transport errors to the listener, so ApiClient decides how a body reaches the caller.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class SimpleRequestCallbackAlt extends StringCallback {
    final ApiClient apiClient;
    final Context context;
    final ApiClient.StringCallback2 listener;
    final String url;

    SimpleRequestCallbackAlt(ApiClient apiClient, ApiClient.StringCallback2 listener, Context context, String url) {
        this.apiClient = apiClient;
        this.listener = listener;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onResponse(String response, int id) {
        this.apiClient.handleResponse(this.context, response, this.url, this.listener);
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // Errors reach the listener only when one was given.
        if (this.listener != null) {
            this.listener.onError(e);
        }
    }
}
