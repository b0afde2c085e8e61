/*
 * Checks the user's identity audit state for the pay way screen. After hiding loading, an HTTP 200
 * reply is read by server code. Code 200 passes a non-empty status to auditStateSuccess. Code 666
 * shows a non-cancelable dialog whose button goes through ReloginClickListener. Other codes show
 * msg. A network failure or non-200 HTTP status only hides loading.
 */
package net.zalrodor.zenvivel.callback

import android.text.TextUtils
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.model.IdentityAuditStateBean
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IdentityAuditCallback(val presenter: ChoosePayWayPresenter): Callback<IdentityAuditStateBean> {
    override fun onFailure(call: Call<IdentityAuditStateBean>, t: Throwable) {
        presenter.view.hideLoading()
    }

    override fun onResponse(
        call: Call<IdentityAuditStateBean>,
        response: Response<IdentityAuditStateBean>
    ) {
        presenter.view.hideLoading()
        if (response.code() == 200) {
            val body = response.body() as IdentityAuditStateBean?
            if (body==null){
                presenter.view.toast("检查身份状态失败")
                return
            }
            when(body.code){
                200->{
                    val data = body.data
                    if (data==null){
                        presenter.view.toast("检查身份状态失败")
                        return
                    }
                    // An empty status is dropped without any message.
                    if (!TextUtils.isEmpty(data.status)){
                        presenter.view.auditStateSuccess(data.status)
                    }
                }
                666->{//账号已在其他设备登录，需重新登录
                    ConfirmDialog(presenter.activity, true).apply {
                        setMessage(if (TextUtils.isEmpty(body.msg)) "您的账号已在其他设备登录，请重新登录" else body.msg)
                        // The user cannot dismiss this dialog without pressing its button.
                        setCancelable(false)
                        setPositiveText(
                            "确定"
                        )
                        setOnPositiveBtnClickListener(ReloginClickListener(this@IdentityAuditCallback, this))
                        show()
                        VdsAgent.showDialog(this)
                    }

                }
                else->{
                    presenter.view.toast(body.msg)

                }
            }
        }
    }

}
