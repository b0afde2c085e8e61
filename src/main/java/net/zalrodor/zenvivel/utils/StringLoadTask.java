/*
 * Runs the WeChat access-token request off the main thread and hands a non-empty reply to
 * WeChatLogin.onTokenResponse on the main thread; an empty reply triggers the failure callback
 * instead.
 */
package net.zalrodor.zenvivel.utils;

import android.os.AsyncTask;
import android.text.TextUtils;

class StringLoadTask extends AsyncTask<String, Void, String> {
    final WeChatLogin weChatLogin;

    StringLoadTask(WeChatLogin weChatLogin) {
        this.weChatLogin = weChatLogin;
    }

    @Override
    protected String doInBackground(String... strings) {
        String tokenResponse = null;
        try {
            // Any exception here becomes a null result, which onPostExecute treats like an empty
            // reply.
            return this.weChatLogin.requestAccessToken(strings[0]);
        } catch (Exception e) {
            e.printStackTrace();
            return tokenResponse;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        // Null and "" are both treated as failure, and with no callback set the task ends
        // silently.
        if (TextUtils.isEmpty(response)) {
            if (this.weChatLogin.callback != null) {
                this.weChatLogin.callback.onFailure();
                return;
            }
            return;
        }
        this.weChatLogin.onTokenResponse(response);
    }
}
