/*
 * StringCallback2 that logs the outcome of a request for the url it was built with: failure and
 * success under one tag with the url appended, and onException under a separate tag.
 */
package net.zalrodor.zenvivel.utils;

import android.util.Log;

class UrlTrackingCallback implements ApiClient.StringCallback2
{

    final ApiClient requester;

    final String url;

    UrlTrackingCallback(ApiClient apiClient, String url)
    {
        requester = apiClient;
        this.url = url;
    }

    @Override
    public void onError(Exception exception)
    {
        Log.i("StationListFragment", (new StringBuilder("埋点失败")).append(url).append("===").append(exception.toString()).toString());
    }

    @Override
    public void onException()
    {
        Log.i("exception", (new StringBuilder("url:")).append(url).toString());
    }

    @Override
    public void onResponse(String response)
    {
        Log.i("StationListFragment", (new StringBuilder("埋点成功")).append(url).toString());
    }
}
