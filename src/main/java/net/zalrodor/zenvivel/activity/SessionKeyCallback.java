/*
 * Receives the typed result of the session key request made for LoadActivity. On success it saves
 * the returned session key through SpUtils under "session_key", then lets the activity route
 * onward. An error, an exception or a server error code each show the init-failure dialog with the
 * key this callback was built with.
 */
package net.zalrodor.zenvivel.activity;

import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.model.GetSessionKeyBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.SpUtils;

class SessionKeyCallback implements ApiClient.TypedCallback<GetSessionKeyBean> {
    final LoadActivity activity;
    final String key;

    SessionKeyCallback(LoadActivity activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onResponse(GetSessionKeyBean obj) {
        Logger.d("获取SessionKey===onResponse:" + obj);
        String sessionKey = obj.getData().getSessionKey();
        // The key is stored before routeOnLaunch runs, so anything read under "session_key" after
        // routing already sees the new value.
        SpUtils.put(activity, "session_key", sessionKey);
        this.activity.routeOnLaunch();
    }

    @Override
    public void onError(Exception error) {
        Logger.d("获取SessionKey===onError");
        activity.showInitFailDialog(this.key);
    }

    @Override
    public void onException() {
        activity.showInitFailDialog(this.key);
    }

    @Override
    public void onGetErrorCode(int errCode, String errReason) {
        Logger.d("获取SessionKey===onGetErrorCode:");
        activity.showInitFailDialog(this.key);
    }
}
