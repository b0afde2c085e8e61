/*
 * Receives a price calculation result and passes its data to the station detail view, along with
 * the index, type and flag given when this callback was built.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.model.CalculatePriceBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 计算金额
 */
class CalculatePriceCallback(private val presenter: StationDetailPresenter, private val index: Int, private val type: String, private val flag: Boolean) : Callback<CalculatePriceBean> {
    override fun onFailure(call: Call<CalculatePriceBean>, t: Throwable) {
        Logger.d("计算的金额：$t")
    }

    override fun onResponse(call: Call<CalculatePriceBean>, response: Response<CalculatePriceBean>) {
        try {

            Logger.d("计算的金额：$response")
            val bean = response.body()
            // A null body shows nothing, and a body with any code other than 200 shows its msg as
            // a toast.
            if (bean != null && bean.code == 200){
                presenter.view.calculatePriceResult(bean.data, index, type, flag)
            } else if (bean != null){
                presenter.view.showToast(bean.msg)
            }

        }catch (e : Exception){
            // Any exception here ends in the same parse-failure toast, including one thrown inside
            // the view's handler.
            presenter.view.showToast("数据解析失败")
        }
    }

}
