/*
 * Stores the popup banner data from the response on HomePresenter, then reports the request
 * finished whatever the result.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.HomeBannerBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeBannerCallback2 internal constructor(private val presenter: HomePresenter): Callback<HomeBannerBean> {

    override fun onFailure(call: Call<HomeBannerBean>, t: Throwable) {
        presenter.view.showToast(t.toString())
        presenter.runRequestFinished()


    }

    override fun onResponse(call: Call<HomeBannerBean>, response: Response<HomeBannerBean>) {
        Logger.d("运营弹窗数据请求结果："+response.code())
        try {
            val bean=response.body()
            // A null body throws at bean!!, and the catch clears popupBanner, so a response
            // without a body leaves no earlier banner set.
            presenter.popupBanner = bean!!.data

        }catch (e:Exception){
            presenter.popupBanner = null
        }
        presenter.runRequestFinished()

    }
}
