/*
 * Handles the identity audit state response for UserInfoActivity. On code 200 it may load the
 * server head image, then writes the user fields into AppPreferences and SpUtils. On code 666 it
 * shows a non-cancelable ConfirmDialog whose button gets a NetworkRetryClickListener, and any
 * other code shows a toast. Whenever the body parses to a non-null bean, and also in onException
 * and onError, it calls refreshUserInfo last unless the activity is finishing. An empty body or a
 * null bean only shows a toast, with no refresh.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import java.io.Serializable
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.UserAuditStateBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.RoundImageView
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

class UserAuditStateCallback(val activity:UserInfoActivity) : ApiClient.StringCallback2{


    override fun onResponse(s: String?) {
        Logger.d("请求获取用户身份认证状态接口成功")
        if (TextUtils.isEmpty(s)) {
            Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT).show()
        } else {
            val userAuditStateBean = Gson().fromJson(s, UserAuditStateBean::class.java)
            if (userAuditStateBean == null) {
                Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT).show()
            } else {
                if (userAuditStateBean.code == 200) {
                    // The server image is used only when the activity has no headBitmap, so an
                    // existing bitmap is not replaced. The URL is also saved under
                    // user_header_portrait.
                    if (activity.headBitmap == null) {
                        // The safe call lets this check pass when data is null. That case then
                        // gets the toast just below.
                        if (!TextUtils.isEmpty(userAuditStateBean.data?.headImg) && !activity.isFinishing()) {
                            SpUtils.put(activity, "user_header_portrait", userAuditStateBean.data!!.headImg)
                            Glide.with(activity).load(userAuditStateBean.data!!.headImg).placeholder(R.drawable.myself_icon)
                                    .into(activity.findViewById<RoundImageView>(R.id.user_head_icon))
                        }
                    }
                    if (userAuditStateBean.data == null) {
                        Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT).show()
                    } else {
                        val userInfo = userAuditStateBean.data!!.userInfo
                        val cartype = userInfo!!.carType
                        val editor = AppPreferences(activity).edit()
                        SpUtils.put(activity, "user_nice_name", userInfo.userName)
                        // Null fields are stored as empty strings, so readers get "" rather than a
                        // missing value.
                        editor.putString("nick_name", if (userInfo.userName != null) userInfo.userName else "")
                        val gender = userInfo.sex
                        // A sex of 0 is not written, which leaves any gender stored earlier in
                        // place.
                        if (gender != 0) {
                            editor.putInt("gender", gender)
                        }
                        editor.putString("birthday", if (userInfo.birthDate != null) userInfo.birthDate else "")
                        editor.putString("bill_names", if (userInfo.invoiceHead != null) userInfo.invoiceHead else "")
                        editor.putInt("cartype", cartype)
                        editor.putInt("identity_state", userAuditStateBean.data!!.state)
                        editor.putString("car_type_name", if (userInfo.carTypeName != null) userInfo.carTypeName else "")
                        // All the editor values above are committed together by this one apply
                        // call.
                        editor.apply()
                        val list = userAuditStateBean.data!!.indentShowInfoSeq
                        if (list != null) {
                            // The third-party list is saved only when present, and it is cast to
                            // Serializable for storage.
                            AppPreferences.saveThirdPartyUserList(activity, list as Serializable)
                        }
                    }
                } else if (userAuditStateBean.code == 666) {
                    val dialog = ConfirmDialog(activity)
                    val msg = userAuditStateBean.msg
                    // An empty msg falls back to a fixed re-login message.
                    if (TextUtils.isEmpty(msg)) {
                        dialog.setMessage("您的账号已在其他设备登录，请重新登录")
                    } else {
                        dialog.setMessage(msg)
                    }
                    // The dialog cannot be cancelled, so it closes only through the positive
                    // button and its listener.
                    dialog.setCancelable(false)
                    dialog.setPositiveBtnText("确定")
                    val l: NetworkRetryClickListener = NetworkRetryClickListener(this)
                    dialog.setOnPositiveBtnClickListener(l)
                    dialog.show()
                } else {
                    Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_SHORT).show()
                }
                // This refresh runs after the 200, 666 and other-code branches alike.
                if (!activity.isFinishing()) {
                    activity.refreshUserInfo()
                }
            }
        }
    }

    /**
     * Failures still refresh the screen, which then shows whatever was stored earlier.
     */
    override fun onException() {
        Logger.d("请求获取用户身份认证状态接口数据异常")
        if (!activity.isFinishing()) {
            activity.refreshUserInfo()
        }
    }

    override fun onError(e: Exception?) {
        Logger.d("请求获取用户身份认证状态接口失败")
        if (!activity.isFinishing()) {
            activity.refreshUserInfo()
        }
    }

}
