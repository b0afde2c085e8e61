/*
 * Processes the server reply to a user-info update from UserInfoActivity, carrying the nickname,
 * gender and birthday that were submitted. Only a reply with code "200" and data status 1 writes
 * those values to AppPreferences, and most failure paths hand gender back through invokeSaveGender
 * and show a toast. After a network error, or after any reply that parses, the activity's user
 * info is refreshed unless it is finishing. An empty or null-parsing reply skips that refresh.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ChangeUserInfoBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.AppPreferences

class ChangeUserInfoCallback internal constructor(
    val activity: UserInfoActivity,
    val nickName: String,
    val gender: Int,
    val birthday: String
) : ApiClient.StringCallback2 {
    override fun onException() {

    }

    override fun onError(e: Exception?) {
        val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
        // Gender is handed back before the refresh, as in most of the failure branches below.
        UserInfoActivity.invokeSaveGender(activity)
        if (!activity.isFinishing) {
            UserInfoActivity.invokeRefreshUserInfo(activity)
        }
    }

    override fun onResponse(response: String?) {
        // For an empty or null body, gender is handed back and a toast is shown, but no refresh
        // follows.
        if (TextUtils.isEmpty(response)) {
            UserInfoActivity.invokeSaveGender(activity)
            val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        } else {
            // A body such as the JSON literal null parses to a null result, which is handled just
            // below.
            val result: ChangeUserInfoBean? = Gson().fromJson(
                response,
                ChangeUserInfoBean::class.java
            )
            if (result == null) {
                UserInfoActivity.invokeSaveGender(activity)
                val toast = Toast.makeText(activity, R.string.server_unusual_try_later,
                    Toast.LENGTH_LONG
                )
                toast.show()
                VdsAgent.showToast(toast)
            } else {
                // Only the exact string "200" counts as accepted. Any other code, including null,
                // ends in the network-failure toast.
                if (TextUtils.equals(result.code, "200")) {
                    // With an accepted code but no data, only a toast is shown: unlike the other
                    // failures, invokeSaveGender is not called.
                    if (result.data == null) {
                        val toast = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT)
                        toast.show()
                        VdsAgent.showToast(toast)
                    } else {
                        val dataBean = result.data
                        // data was checked for null just above, which is what the !! relies on.
                        if (dataBean!!.status == 1) {
                            //更新成功，更新本地昵称/性别
                            val preferences = AppPreferences(activity).edit()
                            // Each field is stored only when it carries a value. For example, a
                            // nickname-only change that sends gender 0 and an empty birthday keeps
                            // the saved gender and birthday.
                            if (!TextUtils.isEmpty(nickName)) {
                                preferences.putString("nick_name", nickName)
                            }
                            if (gender != 0) {
                                preferences.putInt("gender", gender)
                            }
                            if (!TextUtils.isEmpty(birthday)) {
                                preferences.putString("birthday", birthday)
                            }
                            preferences.apply()
                        } else {
                            UserInfoActivity.invokeSaveGender(activity)
                            // The server's message is shown when present; the fixed
                            // nickname-failure text is used only when the message is empty.
                            if (TextUtils.isEmpty(result.message)) {
                                val toast = Toast.makeText(activity, "修改昵称失败请重试", Toast.LENGTH_SHORT)
                                toast.show()
                                VdsAgent.showToast(toast)
                            } else {
                                val toast = Toast.makeText(activity, result.message, Toast.LENGTH_SHORT)
                                toast.show()
                                VdsAgent.showToast(toast)
                            }
                        }
                    }
                } else {
                    UserInfoActivity.invokeSaveGender(activity)
                    val toast = Toast.makeText(activity, R.string.net_work_fail, Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                }
                // The refresh runs after every parsed reply, success or failure, but is skipped
                // once the activity is finishing.
                if (!activity.isFinishing) {
                    UserInfoActivity.invokeRefreshUserInfo(activity)
                }
            }

        }
    }
}
