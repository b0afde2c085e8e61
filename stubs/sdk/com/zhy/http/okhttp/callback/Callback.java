// Stand-in for zhy okhttputils' Callback: turns an OkHttp response into T; results and errors arrive on the main thread.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public abstract class Callback<T> {

    /** Runs on the main thread before the request is sent. */
    public void onBefore(Request request, int id) {
    }

    /** Runs on the main thread while a body is read, progress going from 0 to 1. */
    public void inProgress(float progress, long total, int id) {
    }

    /** Runs on the network thread. */
    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
