/*
 * Request callback that takes everything it needs from one RequestHolder: errors go to the
 * holder's callback if there is one, and each response goes to the holder's
 * ApiClient.handleTypedResponse with its context, path, callback and type.
 */
package net.zalrodor.zenvivel.utils;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

class RequestStateCallback extends StringCallback
{

    final ApiClient.RequestHolder state;

    RequestStateCallback(ApiClient.RequestHolder requestHolder)
    {
        state = requestHolder;
    }

    @Override
    public void onError(Call call, Exception exception, int i)
    {
        if(state.callback != null)
            state.callback.onError(exception);
    }

    @Override
    public void onResponse(String response, int i)
    {
        state.apiClient.handleTypedResponse(state.context, response, state.path, state.callback, state.type);
    }
}
