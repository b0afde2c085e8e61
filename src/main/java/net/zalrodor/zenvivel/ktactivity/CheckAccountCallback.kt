/*
 * Handles the reply to an account-state check made for KtBindWxActivity. A successful reply hands
 * its check result to KtBindWxActivity.promptUnbind, while a thrown error and a server error code
 * each show their own short toast.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.Toast
import net.zalrodor.zenvivel.ApiRequest
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.CheckAccountStateBean

class CheckAccountCallback(private val activity: KtBindWxActivity) : ApiRequest.Callback2<CheckAccountStateBean> {
    override fun onResponse(`object`: CheckAccountStateBean?) {
        // The ?. chain passes null whenever the reply, its data or its checkResult is missing, so
        // promptUnbind must accept null.
        KtBindWxActivity.promptUnbind(
            activity,
            `object`?.data?.checkResult
        )
    }

    override fun onError(message: Exception?) {
        Toast.makeText(
            activity, "获取账户信息失败,请重试", Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The server's text s and the numeric code are ignored; every error code shows the same string
     * resource.
     */
    override fun onGetErrorCode(s: String?, code: Int) {
        Toast.makeText(
            activity,
            R.string.server_unusual_try_later,
            Toast.LENGTH_SHORT
        ).show()
    }
}
