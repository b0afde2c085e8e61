/*
 * Handler on SearchActivity that, for any message, logs the current keyword and calls
 * requestPermissions; the message's what and contents are ignored.
 */
package net.zalrodor.zenvivel.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class SearchRefreshHandler extends Handler {
    final SearchActivity activity;

    SearchRefreshHandler(SearchActivity searchActivity) {
        this.activity = searchActivity;
    }

    @Override
    public void handleMessage(Message message) {
        Log.i("zyp", "handleMessage:" + this.activity.keyword);
        this.activity.requestPermissions();
    }
}
