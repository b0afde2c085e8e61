/*
 * Logs a request's outcome as UrlTrackingCallback does, but with a fixed label in place of a url:
 * failure and success under one tag, and onException under another.
 */
package net.zalrodor.zenvivel.utils;

import android.util.Log;

class ZhongkongPayTrackingCallback
    implements ApiClient.StringCallback2
{

    final ApiClient requester;

    ZhongkongPayTrackingCallback(ApiClient apiClient)
    {
        requester = apiClient;
    }

    @Override
    public void onError(Exception exception)
    {
        Log.i("StationListFragment", (new StringBuilder("埋点失败")).append("zhongkongPay").append("===").append(exception.toString()).toString());
    }

    @Override
    public void onException()
    {
        Log.i("exception", (new StringBuilder("url:")).append("zhongkongPay").toString());
    }

    @Override
    public void onResponse(String response)
    {
        Log.i("StationListFragment", (new StringBuilder("埋点成功")).append("zhongkongPay").toString());
    }
}
