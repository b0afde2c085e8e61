/*
 * Loads account details into the settings screen. It copies the certification, payment-password
 * and identity fields onto KtSettingActivity and stores the e-card flag through SpUtils. It then
 * refreshes the phone and WeChat rows and saves the WeChat name and avatar. Failures only produce
 * toasts: onError covers transport errors and onGetErrorCode covers server codes.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent

import net.zalrodor.zenvivel.ApiRequest
import net.zalrodor.zenvivel.model.AccountInfoBean
import net.zalrodor.zenvivel.utils.SpUtils

internal class AccountInfoCallback(private val activity: KtSettingActivity): ApiRequest.Callback2<AccountInfoBean> {

    override fun onResponse(response: AccountInfoBean?) {
        // A null response, missing data or missing isShowEcardInterface throws
        // NullPointerException before any activity field is written.
        val data = response?.data ?: throw NullPointerException()
        val isShowEcardInterface = data.isShowEcardInterface ?: throw NullPointerException()
        activity.hasPayPwdSetting = isShowEcardInterface
        activity.realNameAuthed = data.hadCertification
        activity.payPwdSet = data.isHadPassword
        activity.authName = data.name
        activity.authIdCardNo = data.idCardNo
        SpUtils.put(activity, "is_show_set_pay_password", activity.hasPayPwdSetting)
        val userPhone = data.userPhone
        val wechatName = data.wechatInfo?.nickName
        val wechatAvatar = data.wechatInfo?.headImgUrl
        // ApiRequest answers on a pool thread; the rows are views of the screen's thread.
        activity.runOnUiThread { activity.updateAccountDisplay(userPhone, wechatName) }
        // saveAccountInfo runs on the callback's own thread, outside the runOnUiThread block
        // above.
        activity.saveAccountInfo(wechatName, wechatAvatar)
    }

    override fun onError(error: Exception?) {
        val toast = Toast.makeText(activity, "请求个人信息失败,请检查您的网络", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onGetErrorCode(msg: String?, code: Int) {
        // A null or empty msg falls back to the fixed text; either way the code is appended, so
        // code 500 yields text ending in "500".
        if (TextUtils.isEmpty(msg)) {
            val toast = Toast.makeText(activity, "服务器异常请重试$code", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        } else {
            val toast = Toast.makeText(activity, msg + code, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }
}
