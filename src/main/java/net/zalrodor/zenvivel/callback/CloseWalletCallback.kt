/*
 * Shows the result of closing a wallet as a toast on MyPresenter's view; network failures and
 * missing bodies are only logged, so the user sees nothing in those cases.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.model.WalletBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CloseWalletCallback(private val presenter: MyPresenter) : Callback<WalletBean> {
    override fun onFailure(call: Call<WalletBean>, t: Throwable) {
        Logger.d(t.toString())
    }

    override fun onResponse(call: Call<WalletBean>, response: Response<WalletBean>) {
        // Retrofit gives a null body for non-2xx replies, so such replies are logged and handling
        // ends with no toast.
        val bean = response.body() ?: run { Logger.d(response.toString()); return }
        when (bean.code) {
            200 -> {
                presenter.view.showToast("销户成功")
            }
            else -> presenter.view.showToast(bean.msg)
        }
    }
}
