/*
 * Forwards okhttp results to ApiClient in the same way as ResponseForwarderA: response bodies go
 * to handleResponse together with the stored context, url and callback, and errors go to the
 * callback when it is set.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class ResponseForwarderB extends StringCallback
{

    final ApiClient.StringCallback2 callback;

    final Context context;

    final ApiClient requester;

    final String url;

    ResponseForwarderB(ApiClient apiClient, ApiClient.StringCallback2 callback, Context context, String url)
    {
        requester = apiClient;
        this.callback = callback;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onError(Call call, Exception exception, int i)
    {
        // A null callback silences errors, but successful responses are still handed to
        // handleResponse.
        if(callback != null)
            callback.onError(exception);
    }

    @Override
    public void onResponse(String response, int i)
    {
        requester.handleResponse(context, response, url, callback);
    }
}
