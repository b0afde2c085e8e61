package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.WalletBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CancelAccountCallback
    (private val presenter: ChoosePayWayPresenter) : Callback<WalletBean> {

    // Failures are only logged; the view is never told.
    override fun onFailure(call: Call<WalletBean>, t: Throwable) {
        Logger.d(t.toString())
    }

    override fun onResponse(call: Call<WalletBean>, response: Response<WalletBean>) {
            // body() is null on a non-2xx response; that case is only logged. A body code
            // of 200 shows a fixed message; any other code shows the server's msg.
            val body = response.body() ?: run { Logger.d(response.toString()); return }
            if (body.code == 200) {
                presenter.view.showToast("销户成功")
            } else {
                presenter.view.showToast(body.msg)
            }
    }
}
