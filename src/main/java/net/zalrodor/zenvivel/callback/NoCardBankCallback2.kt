/*
 * Loads the bank list for card-free payment. Loading is hidden on every outcome, a failure is only
 * logged, and a reply with code 200 and data passes the bank name and the user's bank infos to the
 * view. A null body or null data toasts a fixed data-error text; other codes toast the server
 * message.
 */
package net.zalrodor.zenvivel.callback

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.NoCardBankListBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoCardBankCallback2(internal val presenter: AccountPresenter) : Callback<NoCardBankListBean> {

    override fun onFailure(call: Call<NoCardBankListBean>, e: Throwable) {
        presenter.view.hideLoading()
        Logger.d("获取无卡支付银行列表异常$e")
    }

    override fun onResponse(call: Call<NoCardBankListBean>, response: Response<NoCardBankListBean>) {
        presenter.view.hideLoading()
        val bean = response.body() ?: run {
            presenter.view.showToast("数据异常")
            return
        }
        // The whole body is serialized to JSON for the debug log before its code is checked.
        Logger.d(Gson().toJson(bean))
        if (bean.code == 200) {
            val data = bean.data
            if (data != null) {
                presenter.view.getNoCardBankList(data.bankName, data.userBankInfos)
            } else {
                presenter.view.showToast("数据异常")
            }
        } else {
            presenter.view.showToast(bean.msg)
        }

    }
}
