/*
 * Retrofit callback for the session-key request made while KLoadActivity loads. The body is
 * decoded by ResponseDecoder and parsed by Gson into GetSessionKeyBean. The response code then
 * picks the outcome: 200 stores the key in SpUtils under "session_key", 666 shows a logout dialog,
 * and other codes and network failures go to callShowInitFailDialog with sessionTag, which is only
 * passed through.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.GetSessionKeyBean
import net.zalrodor.zenvivel.utils.crypto.ResponseDecoder
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SessionKeyCallback(val activity: KLoadActivity, private val sessionTag: String) : Callback<String> {
    override fun onFailure(call: Call<String>, throwable: Throwable) {
        KLoadActivity.callShowInitFailDialog(activity, sessionTag)
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        Logger.d("onResponse  =" + response.body() + " ")
        // An empty body, or an empty decoded text below, returns with no toast or dialog, and
        // callShowInitFailDialog is not called.
        if (TextUtils.isEmpty(response.body())) {
            return
        }
        var getSessionKeyStringDecryResponse: String? = ResponseDecoder.decode(response.body())
        if (TextUtils.isEmpty(getSessionKeyStringDecryResponse)) {
            return
        }
        val gson = Gson()
        val getSessionKeyBean: GetSessionKeyBean? = gson.fromJson(getSessionKeyStringDecryResponse, GetSessionKeyBean::class.java)
        // This check runs before the code is read. A 666 response with null data therefore shows
        // the toast, not the logout dialog.
        if (getSessionKeyBean == null || getSessionKeyBean.data == null) {
            val tip = Toast.makeText(activity, R.string.server_unusual_try_later, Toast.LENGTH_LONG)
            tip.show()
            VdsAgent.showToast(tip)
            return
        }
        // run only scopes the block; data is already known to be non-null here.
        run {
            if (getSessionKeyBean.data != null && getSessionKeyBean.code == 200) {
                val data = getSessionKeyBean.data
                val sessionKey = data?.sessionKey
                // Only whether the key is empty is logged; the key itself is masked as "***".
                Logger.d("sessionKey  =" + (if (TextUtils.isEmpty(sessionKey)) "" else "***"))
                SpUtils.put(AppContext.getAppContext(), "session_key", sessionKey)
            } else if (getSessionKeyBean.code == 666) {
                val LogOutMsg = getSessionKeyBean.msg
                val logOutDialog = ConfirmDialog(activity, true)
                // A fixed message is used when the server gives no msg.
                if (TextUtils.isEmpty(LogOutMsg)) {
                    logOutDialog.setMessage("您的账号已在其他设备登录，请重新登录")
                } else {
                    logOutDialog.setMessage(LogOutMsg)
                }
                // The dialog cannot be cancelled, so the only way out is the confirm button, which
                // logs out.
                logOutDialog.setCancelable(false)
                logOutDialog.setPositiveBtnText("确定")
                // Passing this lets the listener reach activity for the logout call.
                logOutDialog.setOnPositiveBtnClickListener(DialogConfirmClickListener(this, logOutDialog))
                logOutDialog.show()
                VdsAgent.showDialog(logOutDialog)
            } else {
                KLoadActivity.callShowInitFailDialog(activity, sessionTag)
            }
        }
    }

}
