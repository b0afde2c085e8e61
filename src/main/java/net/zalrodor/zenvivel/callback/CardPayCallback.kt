/*
 * Handles the reply to a card payment request. It hides the loading indicator, then runs the
 * string body through ResponseDecoder.decrypt and Gson before acting on it, and each failed stage
 * shows a toast and stops. A server code of 200 with isPaySuccess reports success to the view.
 * Otherwise frozeState picks a dialog whose buttons are listener objects that reach the presenter
 * back through this callback. Any other server code shows the server's msg.
 */
package net.zalrodor.zenvivel.callback

import android.app.Activity
import android.text.TextUtils
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.OilCarPayResultBean
import net.zalrodor.zenvivel.utils.crypto.ResponseDecoder
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardPayCallback(val presenter: ChoosePayWayPresenter,internal val activity:Activity):
    Callback<String> {
    /**
     * A network failure only hides the loading indicator and shows the user no message.
     */
    override fun onFailure(call: Call<String>, t: Throwable) {
        presenter.view.hideLoading()
    }

    override fun onResponse(call: Call<String>, response: Response<String>) {
        presenter.view.hideLoading()
        Logger.d("卡支付结果：${response.code()}")
        val body=response.body()
        // Catches both null and empty bodies, which is what makes body!! below non-null.
        if (TextUtils.isEmpty(body)){
            presenter.view.toast("数据获取失败")
            return
        }
        val json=ResponseDecoder.decrypt(body!!)
        if (TextUtils.isEmpty(json)) {
            presenter.view.toast("数据解密失败")
            return
        }
        val bean=Gson().fromJson<OilCarPayResultBean>(json,OilCarPayResultBean::class.java)
        if (bean==null){
            presenter.view.toast("数据获取失败")
            return
        }
        when(bean.code){
            200->{
                val data = bean.data
                if (data==null){
                    presenter.view.toast("支付失败")
                    return
                }
                if (data.isPaySuccess){
                    presenter.view.ecardPaySuccess()
                }else{
                    // frozeState 0 offers retry or forgot password. frozeState 1 offers one
                    // confirm button that goes through DismissResetClickListener. Any other value
                    // shows nothing at all.
                    when (data.frozeState){
                        0->{//密码错误
                            ConfirmDialog(activity).apply {
                                // An empty showMsg falls back to the fixed text, in this branch
                                // and in the frozen one below.
                                setMessage(if (TextUtils.isEmpty(data.showMsg)) "密码错误" else data.showMsg)
                                setNegativeText("忘记密码")
                                setPositiveText("重试")
                                setOnNegativeBtnClickListener(DialogConfirmListener(this@CardPayCallback, this))

                                setOnPositiveBtnClickListener(PwdDialogCancelListener(this@CardPayCallback, this))
                                show()
                                // The shown dialog is also passed to the GrowingIO agent after
                                // show().
                                VdsAgent.showDialog(this)
                            }
                        }
                        1->{//账户冻结
                            ConfirmDialog(activity, true).apply {
                                setMessage(if (TextUtils.isEmpty(data.showMsg)) "账户被冻结" else data.showMsg)
                                setPositiveText(
                                    activity.resources.getString(R.string.sure)
                                )
                                setOnPositiveBtnClickListener(DismissResetClickListener(this@CardPayCallback, this))
                                show()
                                VdsAgent.showDialog(this)
                            }

                        }
                        else->{

                        }
                    }
                }
            }
            else->{
                // Non-200 server codes use the server's own msg as the toast text.
                presenter.view.toast(bean.msg)
            }
        }

    }

}
