/*
 * Reports the result of a verification-code request on KLoginActivity with a toast. The string
 * body is first passed through ResponseDecoder.decode and then parsed by Gson into SmsBean. A
 * decoded code of 200 shows success, and any other code shows the server msg followed by the code.
 * A failed call, an empty body or a non-200 HTTP status each show a failure toast.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.SmsBean
import net.zalrodor.zenvivel.utils.crypto.ResponseDecoder
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 发送验证码的回调
 */
internal class SmsCodeCallback(private val activity: KLoginActivity) : Callback<String> {
    override fun onFailure(call: Call<String>, t: Throwable) {
        Logger.d("onFailure " + t.message)
        val toast = Toast.makeText(activity, "获取验证码失败，稍后重试", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)

    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        val responseBody = response.body()
        Logger.d("onResponse $responseBody")
        // The body is checked before the HTTP status, so an empty body gets the same toast as a
        // non-200 status.
        if (!TextUtils.isEmpty(responseBody)) {
            if (response.code() == 200) {
                // The !! holds because isEmpty has just ruled out null. Gson reads the decoded
                // text, not the raw body.
                val decode = ResponseDecoder.decode(responseBody!!)
                val smsBean = Gson().fromJson(decode, SmsBean::class.java)
                if (smsBean.code == 200) {
                    val toast = Toast.makeText(activity, "获取验证码成功", Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)

                } else {
                    // For example, msg "too frequent" with code 500 shows "too frequent 500".
                    val toast = Toast.makeText(activity, smsBean.msg + " " + smsBean.code, Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                }
            } else {
                val toast = Toast.makeText(activity, "获取验证码失败", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        } else {
            val toast = Toast.makeText(activity, "获取验证码失败", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }
}
