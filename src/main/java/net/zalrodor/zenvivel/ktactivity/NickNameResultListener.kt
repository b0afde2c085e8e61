/*
 * Handles the server reply to a nickname change from ChangeNickNameActivity, and every outcome
 * ends in a toast. Network errors, an empty body, a code other than "200" or null data show a
 * failure string. Status 1 counts as success: the nickname is saved under "user_nice_name",
 * RESULT_OK is set and the activity finishes. Any other status shows the server message, or a
 * fallback string when that message is empty.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ChangeUserInfoBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.SpUtils

/**
 * 更改昵称，发送http请求之后的操作
 */
internal class NickNameResultListener(private val activity: ChangeNickNameActivity, private val nickName: String) : ApiClient.StringCallback2 {
    /**
     * onError and onException show the same short network-failure toast, so the user cannot tell
     * the two apart.
     */
    override fun onError(e: Exception?) {
        val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onException() {
        val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onResponse(s: String?) {
        if (TextUtils.isEmpty(s)) {
            val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
        // A null parse result is treated as a server fault with a long toast, unlike the short
        // toast shown for an empty body.
        val changeUserInfoBean = Gson().fromJson(s, ChangeUserInfoBean::class.java)
        //判断返回值
        if (changeUserInfoBean == null) {
            val toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }

        // The code is compared as the string "200". Any other value, including null, falls through
        // to the network-failure toast at the end.
        if (TextUtils.equals("200", changeUserInfoBean.code)) {
            val data = changeUserInfoBean.data
            if (data == null) {
                val toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
                return
            } else {
                if (data.status == 1) {
                    // 1 代表修改成功
                    val toast = Toast.makeText(activity, R.string.change_nick_name_success, Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                    // 将用户最新昵称记录
                    SpUtils.put(activity, "user_nice_name", nickName)
                    //设置 result 为 RESULT_OK
                    activity.setResult(Activity.RESULT_OK)
                    activity.finish()
                    return
                } else {
                    //失败
                    val message = changeUserInfoBean.message
                    // A null or empty server message falls back to
                    // change_nick_name_fail_try_later.
                    if (TextUtils.isEmpty(message)) {
                        val toast = Toast.makeText(activity, R.string.change_nick_name_fail_try_later, Toast.LENGTH_SHORT)
                        toast.show()
                        VdsAgent.showToast(toast)
                    } else {
                        val toast = Toast.makeText(activity, message, Toast.LENGTH_SHORT)
                        toast.show()
                        VdsAgent.showToast(toast)
                    }
                    return
                }
            }
        } else {
            //失败
            val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
    }
}
