/*
 * Handles the message center fetch. A non-empty reply is parsed with Gson into MessageCenterBean;
 * when its code is the string "200" and its data list is non-null, the list is saved through
 * MessageCenterActivity. Errors, exceptions, empty or unparsable replies and successful saves all
 * end in reloadMessages, so the screen always refreshes from what is stored.
 */
package net.zalrodor.zenvivel.activity;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.orhanobut.logger.Logger;

import java.util.List;

import net.zalrodor.zenvivel.ktactivity.MessageCenterActivity;
import net.zalrodor.zenvivel.model.MessageCenterBean;
import net.zalrodor.zenvivel.utils.ApiClient;

class MessageCenterCallback implements ApiClient.StringCallback2 {
    final MessageCenterActivity activity;

    MessageCenterCallback(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception e) {
        Logger.d("消息中心获取数据失败");
        MessageCenterActivity.Companion.reloadMessages(activity);
    }

    @Override
    public void onException() {
        MessageCenterActivity.Companion.reloadMessages(activity);
    }

    @Override
    public void onResponse(String response) {
        Log.i("xiaoxi", response);
        if (!TextUtils.isEmpty(response)) {
            MessageCenterBean beans = null;
            try {
                beans = new Gson().fromJson(response, MessageCenterBean.class);
            } catch (JsonParseException e) {
                // Gson's syntax errors are JsonParseException subclasses, so a malformed reply
                // leaves beans null and falls through to the reload.
                Logger.d("消息中心获取数据失败");
            }
            if (beans != null && TextUtils.equals(beans.getCode(), "200")) {
                List<MessageCenterBean.MessageBean> messageBeans = beans.getData();
                if (messageBeans != null) {
                    MessageCenterActivity.Companion.saveMessagesOf(activity, messageBeans);
                }
            }
        }
        MessageCenterActivity.Companion.reloadMessages(activity);
    }
}
