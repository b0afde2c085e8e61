/*
 * Handles the session-key response. The body is decoded with ResponseDecoder and parsed with Gson.
 * Then the key is saved, a server-error toast is shown, or a dialog that can't be cancelled forces
 * a re-login.
 */
package net.zalrodor.zenvivel.kfragment

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.GetSessionKeyBean
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.ResponseDecoder
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SessionKeyCallback(private val fragment: MyFragment) : Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {
        Logger.d("onResponse  =" + response.body() + " ")
        // An empty body or empty decoded text ends the call silently, with no toast.
        if (TextUtils.isEmpty(response.body())) {
            return
        }
        val resultData = ResponseDecoder.decode(response.body())
        if (TextUtils.isEmpty(resultData)) {
            return
        }
        val resultBean = Gson().fromJson(resultData, GetSessionKeyBean::class.java)

        // Missing data shows the toast whatever the code, so code 666 reaches the dialog only when
        // data is present.
        if (resultBean == null || resultBean.data == null) {
            val toast =Toast.makeText(fragment.context,R.string.server_unusual_try_later, Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
        } else {
            // When data is present, 200 saves the key, 666 raises the dialog, and any other code
            // does nothing.
            if (resultBean.data != null && resultBean.code == 200) {
                val data = resultBean.data
                val sessionKey = data?.sessionKey
                Logger.d("sessionKey  =$sessionKey data $data")
                SpUtils.put(AppContext.getContext(), "session_key", sessionKey)
            } else if (resultBean.code == 666) {
                val message = resultBean.msg
                val d = ConfirmDialog(fragment.activity, true)
                // An empty server message falls back to a fixed prompt saying the account is
                // signed in on another device.
                if (TextUtils.isEmpty(message)) {
                    d.setContent("您的账号已在其他设备登录，请重新登录")
                } else {
                    d.setContent(message)

                }
                // With cancel disabled, the positive button is the only way out; it dismisses the
                // dialog, then calls clearSessionAndLogin if the fragment still has an activity.
                d.setCancelable(false)
                d.setPositiveText("确定")
                d.setOnPositiveBtnClickListener(object : View.OnClickListener {
                    @Instrumented
                    override fun onClick(v: View) {
                        VdsAgent.onClick(this, v)
                        d.dismiss()
                        val activity = fragment.activity
                        activity?.let { EventReporter.clearSessionAndLogin(activity) }
                    }
                })
                d.show()
                VdsAgent.showDialog(d)
            }
        }
    }

    /**
     * Failures are ignored: no toast and no retry.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {

    }
}
