/*
 * Fetches WeChat user info off the main thread and passes a non-empty reply to
 * WeChatLogin.onUserInfoResponse on the main thread, otherwise calling the failure callback when
 * one is set.
 */
package net.zalrodor.zenvivel.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

class UserInfoLoadTask extends AsyncTask<String, Void, String> {
    final WeChatLogin weChatLogin;

    UserInfoLoadTask(WeChatLogin weChatLogin) {
        this.weChatLogin = weChatLogin;
    }

    @Override
    protected String doInBackground(String... strings) {
        // Needs at least two arguments, read as strings[0] and strings[1] in that order.
        return this.weChatLogin.requestUserInfo(strings[0], strings[1]);
    }

    @Override
    protected void onPostExecute(String response) {
        if (TextUtils.isEmpty(response)) {
            if (this.weChatLogin.callback != null) {
                this.weChatLogin.callback.onFailure();
                return;
            }
            return;
        }
        this.weChatLogin.onUserInfoResponse(response);
    }
}
