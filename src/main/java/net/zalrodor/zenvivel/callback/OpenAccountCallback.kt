/*
 * Reports the account-opening result to MyPresenter's view as a toast: a success text for code
 * 200, the server msg for other codes, and the HTTP response message when there is no body. A
 * failure is only logged.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.model.WalletBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * @Description:开户回调
 */
class OpenAccountCallback(val presenter: MyPresenter): Callback<WalletBean> {
    override fun onFailure(call: Call<WalletBean>, t: Throwable) {

        Logger.d(t.toString())
    }

    override fun onResponse(call: Call<WalletBean>, response: Response<WalletBean>) {
        val bean = response.body() ?: run { presenter.view.showToast(response.message()); return }
        if (bean.code == 200) {
            presenter.view.showToast("开户成功")
        } else {
            presenter.view.showToast(bean.msg)
        }
    }
}
