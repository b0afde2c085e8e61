/*
 * Shows the result of opening a wallet on ChoosePayWayPresenter's view: code 200 gives a fixed
 * success toast, and any other code shows the server's msg.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.model.WalletBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OpenWalletCallback(private val presenter: ChoosePayWayPresenter) : Callback<WalletBean> {
    override fun onFailure(call: Call<WalletBean>, t: Throwable) {
        Logger.d(t.toString())
    }

    override fun onResponse(call: Call<WalletBean>, response: Response<WalletBean>) {
        // A null body returns silently with neither a toast nor a log, while onFailure does log.
        val bean = response.body() ?: return
        when (bean.code) {
            200 -> {
                presenter.view.showToast("开户成功")
            }
            else -> presenter.view.showToast(bean.msg)
        }
    }
}
