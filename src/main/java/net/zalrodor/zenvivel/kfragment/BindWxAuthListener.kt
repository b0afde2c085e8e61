/*
 * Receives the WeChat login outcome for binding: on success it closes the fragment's progress
 * dialog and packs nickname, avatar URL and union id into a string map; on failure it shows a long
 * bind-failure toast and reports it to VdsAgent.
 */
package net.zalrodor.zenvivel.kfragment

import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger

import java.util.HashMap

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.WeChatLogin

class BindWxAuthListener(private val receiver: MyFragment.BindWxReceiver) : WeChatLogin.LoginCallback {

    override fun onSuccess(unionId: String?, nickName: String?, headImgUrl: String?) {
        Logger.d("测试flutter调试 WXUtil().auth  onAuthDone ")
        // The map is built and passed on only when dismissProgressDialog returns a non-null value.
        receiver.fragment.dismissProgressDialog()?.apply {
            val params = HashMap<String, String>()
            // Each !! throws if the SDK delivers a null value.
            params["nickName"] = nickName!!
            params["headImgUrl"] = headImgUrl!!
            params["unionId"] = unionId!!
            a(params)
        }
    }

    override fun onFailure() {
        Logger.d("测试flutter调试  WXUtil().auth onAuthFail ")
        val toast = Toast.makeText(receiver.fragment.activity, receiver.fragment.resources.getString(R.string.bind_wx_fail), Toast.LENGTH_LONG)
        toast.show()
        VdsAgent.showToast(toast)
    }

}
