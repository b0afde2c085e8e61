/*
 * Handles the account info response for a real-name certification request and routes the user by
 * the result. onResponse parses the JSON into AccountInfoBean and branches on its code. Code 200
 * leads to the certification or payment password screens depending on mode, and 666 shows a dialog
 * whose button logs out through DismissClickListener. Any other code, as well as errors and empty
 * or null bodies, only shows a toast. The fields are internal so DismissClickListener can reach
 * the activity.
 */
package net.zalrodor.zenvivel.web

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast

import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.umeng.analytics.MobclickAgent

import net.zalrodor.zenvivel.activity.QualifyCenterActivity
import net.zalrodor.zenvivel.activity.SetPayPasswordActivity
import net.zalrodor.zenvivel.model.AccountInfoBean
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

/**
 *实名认证的回调
 */
class CertificationCallback(
        internal val activity: KBaseWebActivity,
        internal val mode: Int
) : ApiClient.StringCallback2 {

    override fun onError(e: Exception) {
        Toast.makeText(activity, "获取认证信息失败请重试", Toast.LENGTH_SHORT).apply {
            show()
            VdsAgent.showToast(this)
        }
    }

    override fun onException() {
        Toast.makeText(activity, "服务器异常,请稍后再试", Toast.LENGTH_SHORT).apply {
            show()
            VdsAgent.showToast(this)
        }
    }

    override fun onResponse(response: String) {
        if (TextUtils.isEmpty(response)) {
            Toast.makeText(activity, "获取认证信息失败请重试", Toast.LENGTH_SHORT).apply {
                show()
                VdsAgent.showToast(this)
            }
            return
        }

        // Gson gives null when the body holds no JSON value, for example only whitespace, and that
        // case is shown as a server error.
        val accountInfoBean = Gson().fromJson<AccountInfoBean>(response, AccountInfoBean::class.java)
        if (accountInfoBean == null) {
            Toast.makeText(activity, "服务器异常,请稍后再试", Toast.LENGTH_SHORT).apply {
                show()
                VdsAgent.showToast(this)
            }
            return
        }

        val code = accountInfoBean.code
        val data = accountInfoBean.data
        if (code == 200) {
            val hadCertification = data.hadCertification
            // Mode 1 only checks certification: certified users get a toast, and others go to
            // QualifyCenterActivity. Any other mode is the payment password path. It sends
            // uncertified users to certification first and opens SetPayPasswordActivity only when
            // no password exists.
            if (mode == 1) {
                if (hadCertification == 1) {
                    Toast.makeText(activity, "您已经实名认证过了", Toast.LENGTH_SHORT).apply {
                        show()
                        VdsAgent.showToast(this)
                    }
                } else {
                    val intent = Intent(activity, QualifyCenterActivity::class.java)
                    intent.putExtra("qualify_state", 0)
                    intent.putExtra("from_setting", true)
                    activity.startActivity(intent)
                }
            } else {
                MobclickAgent.onEvent(activity, "event10_clickSetPsw")
                if (hadCertification == 0) {
                    val qualityIntent = Intent(activity, QualifyCenterActivity::class.java)
                    qualityIntent.putExtra("qualify_state", 0)
                    qualityIntent.putExtra("from_setting", true)
                    activity.startActivity(qualityIntent)
                } else {
                    if (data.isHadPassword == 0) {//没有设置密码时跳转到设置密码页面
                        val intent = Intent(activity, SetPayPasswordActivity::class.java)
                        intent.putExtra("title_text", "设置密码")
                        activity.startActivity(intent)
                    } else {
                        Toast.makeText(activity, "您已经设置过支付密码", Toast.LENGTH_SHORT).apply {
                            show()
                            VdsAgent.showToast(this)
                        }
                    }
                }
            }
        } else if (code == 666) {
            // Code 666 gets a dialog that the back key cannot close, and its only button runs
            // DismissClickListener. An empty msg falls back to the fixed relogin text.
            val confirmDialog = ConfirmDialog(activity, true)
            val msg = accountInfoBean.msg
            if (TextUtils.isEmpty(msg)) {
                confirmDialog.setMessage("您的账号已在其他设备登录，请重新登录")
            } else {
                confirmDialog.setMessage(msg)
            }
            confirmDialog.setCancelable(false)
            confirmDialog.setPositiveText("确定")
            confirmDialog.setOnPositiveBtnClickListener(DismissClickListener(this, confirmDialog))
            confirmDialog.show()

            VdsAgent.showDialog(confirmDialog)
        } else {
            Toast.makeText(activity, "服务器异常,请重试", Toast.LENGTH_LONG).apply {
                show()
                VdsAgent.showToast(this)
            }
        }
    }
}
