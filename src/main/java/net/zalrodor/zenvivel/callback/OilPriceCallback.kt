/*
 * Retrofit callback delivering oil price info to StationDetailPresenter's view. A code-200 body
 * with data goes to getOilPriceInfo; another code shows the server msg. Network failure, null data
 * or any exception shows a fixed error text.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.OilPriceInfoBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class OilPriceCallback(private val presenter: StationDetailPresenter) : Callback<OilPriceInfoBean> {
    override fun onFailure(call: Call<OilPriceInfoBean>, t: Throwable) {
        presenter.view.showLoadErrorView("油价信息获取失败")
    }

    override fun onResponse(call: Call<OilPriceInfoBean>, response: Response<OilPriceInfoBean>) {
        try {
            val body = response.body()
            // A null body throws at the !!, lands in the catch and also ends in the fixed error
            // text.
            if (body!!.code == 200) {
                val data = body.data
                if (null == data) {
                    presenter.view.showLoadErrorView("油价信息获取失败")
                    return
                }
                presenter.view.getOilPriceInfo(data)
            } else {
                presenter.view.showLoadErrorView(body.msg)
            }
        } catch (e: Exception) {
            presenter.view.showLoadErrorView("油价信息获取失败")
        }
    }
}
