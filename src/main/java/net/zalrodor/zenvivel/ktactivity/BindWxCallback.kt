/*
 * Receives the result of a WeChat login started from the bind screen and passes it back to the
 * receiver's activity. Both paths first close the wait dialog. On success the activity gets the
 * returned ids and nickname and then starts the account query. On failure a long toast is shown.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.WeChatLogin

class BindWxCallback(val receiver: KtBindWxActivity.BindWxReceiver) : WeChatLogin.LoginCallback {

    override fun onSuccess(openid: String?, unionid: String?, nickname: String?) {
        // The dialog is dismissed only when it exists, is showing and the activity is not
        // finishing.
        if(null != receiver.activity.getWaitDialog() && receiver.activity.getWaitDialog()!!.isShowing && !receiver.activity.isFinishing){
            receiver.activity.getWaitDialog()!!.dismiss()
        }
        receiver.activity.setOpenId(openid)
        receiver.activity.setUnionId(unionid)
        receiver.activity.setNickname(nickname)
        KtBindWxActivity.startQueryAccount(receiver.activity)
    }

    override fun onFailure() {
        if(null != receiver.activity.getWaitDialog() && receiver.activity.getWaitDialog()!!.isShowing && !receiver.activity.isFinishing){
            receiver.activity.getWaitDialog()!!.dismiss()
        }
        val toast = Toast.makeText(receiver.activity.getContext(), receiver.activity.resources.getString(R.string.bind_wx_fail), Toast.LENGTH_LONG)
        toast.show()
        VdsAgent.showToast(toast)
    }

}
