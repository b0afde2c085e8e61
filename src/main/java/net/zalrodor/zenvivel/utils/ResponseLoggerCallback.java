/*
 * StringCallback2 that only logs: errors as their text, onException as a fixed marker and
 * responses as the body, all at info level under one shared tag.
 */
package net.zalrodor.zenvivel.utils;

import android.util.Log;

class ResponseLoggerCallback implements ApiClient.StringCallback2
{

    final ApiClient requester;

    ResponseLoggerCallback(ApiClient apiClient)
    {
        requester = apiClient;
    }

    @Override
    public void onError(Exception exception)
    {
        Log.i("resopn",exception.toString());
    }

    @Override
    public void onException()
    {
        Log.i("resopn","trycatch");
    }

    @Override
    public void onResponse(String response)
    {
        Log.i("resopn",response);
    }
}
