/*
 * ApiClient callback for the user-info upload used when newHome is not 1. Only success logs,
 * showing the receiver's source, while an error or exception is ignored.
 */
package net.zalrodor.zenvivel.receiver;

import android.util.Log;

import net.zalrodor.zenvivel.utils.ApiClient;

class RecodeTokenCallback implements ApiClient.StringCallback2 {
    final RecodeUserInfoBroadcastReceiver receiver;

    RecodeTokenCallback(RecodeUserInfoBroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void onResponse(String result) {
        Log.i("TAG", "记录进入app的入口成功" + receiver.source);
    }

    @Override
    public void onError(Exception ex) {
    }

    @Override
    public void onException() {
    }
}
