/*
 * Adapts the okhttp StringCallback to ApiClient. It logs every error and response body, passes
 * errors to the optional StringCallback2, and hands each response with its context and url to
 * ApiClient.handleResponse.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class LoggingResponseForwarder extends StringCallback
{

    final ApiClient.StringCallback2 callback;

    final Context context;

    final ApiClient requester;

    final String url;

    LoggingResponseForwarder(ApiClient apiClient, ApiClient.StringCallback2 callback, Context context, String url)
    {
        requester = apiClient;
        this.callback = callback;
        this.context = context;
        this.url = url;
    }

    @Override
    public void onError(Call call, Exception exception, int i)
    {
        Logger.d((new StringBuilder("onError")).append(exception.toString()).toString());
        // With a null callback, errors are only logged; on the success path the same possibly null
        // callback is passed on to handleResponse as is.
        if(callback != null)
            callback.onError(exception);
    }

    @Override
    public void onResponse(String response, int i)
    {
        Logger.d((new StringBuilder("onResponse")).append(response).toString());
        requester.handleResponse(context, response, url, callback);
    }
}
