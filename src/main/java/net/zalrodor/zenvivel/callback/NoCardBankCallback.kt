/*
 * Turns the no-card bank list response into a call to the view's getNoCardBankList, or into a
 * toast when the body or its data is unusable; loading is hidden in every case.
 */
package net.zalrodor.zenvivel.callback

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.NoCardBankListBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoCardBankCallback(private val view: ChoosePayWayPresenter) : Callback<NoCardBankListBean> {
    override fun onFailure(call: Call<NoCardBankListBean>, t: Throwable) {
        view.view.hideLoading()
        Logger.d("获取无卡支付银行列表异常" + t)
    }

    override fun onResponse(call: Call<NoCardBankListBean>, response: Response<NoCardBankListBean>) {
        view.view.hideLoading()
        val bean = response.body()
        Logger.d(Gson().toJson(bean))
        if (bean != null && bean.code == 200) {
            if (bean.data != null) {
                view.view.getNoCardBankList(bean.data!!.bankName, bean.data!!.userBankInfos)
            } else {
                view.view.showToast("数据异常")
            }
        } else {
            // Reached for a null body or any code other than 200; the server msg is shown when
            // present, else the generic data-error text.
            view.view.showToast(bean?.msg ?: "数据异常")
        }
    }
}
