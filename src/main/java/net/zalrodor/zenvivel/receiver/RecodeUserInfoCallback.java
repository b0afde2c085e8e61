/*
 * Retrofit callback for the user-info upload used when newHome is 1. Both failure and response are
 * empty, so the request's outcome has no effect.
 */
package net.zalrodor.zenvivel.receiver;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class RecodeUserInfoCallback implements Callback<Void> {
    final RecodeUserInfoBroadcastReceiver receiver;

    RecodeUserInfoCallback(RecodeUserInfoBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) { }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) { }
}
