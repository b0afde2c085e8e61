/*
 * Handles the message center reply for MessageCenterActivity. On error or exception it only
 * reloads the messages. On a response it parses the JSON with Gson, saves the data list only when
 * the code is "200" and the list is non-null, and then always reloads. Malformed JSON is caught
 * and treated like an empty reply.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils

import com.google.gson.Gson
import com.google.gson.JsonParseException

import net.zalrodor.zenvivel.model.MessageCenterBean
import net.zalrodor.zenvivel.utils.ApiClient

class MessageCenterCallback(activity: MessageCenterActivity) : ApiClient.StringCallback2 {

    private val activity = activity

    override fun onError(e: Exception?) {
        MessageCenterActivity.reloadMessages(activity)
    }

    override fun onException() {
        MessageCenterActivity.reloadMessages(activity)
    }

    override fun onResponse(response: String?) {
        var messageList: List<MessageCenterBean.MessageBean>? = null
        val code = 200
        if (!TextUtils.isEmpty(response)) {
            val messageCenterBean: MessageCenterBean? = try {
                Gson().fromJson<MessageCenterBean>(response, MessageCenterBean::class.java)
            } catch (e: JsonParseException) {
                null
            }
            // The code is compared as text: "" + 200 gives "200".
            if (messageCenterBean != null && TextUtils.equals(messageCenterBean.getCode(), "" + code)) {
                messageList = messageCenterBean.getData()
                if (null != messageList) {
                    MessageCenterActivity.saveMessagesOf(activity, messageList)
                }
            }
        }

        MessageCenterActivity.reloadMessages(activity)
    }
}
