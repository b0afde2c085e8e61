/*
 * Hands the banner response's data to the StationListPresenter and then signals that the request
 * is complete. On failure the error is shown on the view first, so completion is signalled on both
 * paths.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.HomeBannerBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeBannerCallback5(val presenter: StationListPresenter) : Callback<HomeBannerBean> {
    override fun onFailure(call: Call<HomeBannerBean>, t: Throwable) {
        this.presenter.view.showError(t.toString())
        StationListPresenter.invokeRequestCompletedStatic(presenter)
    }

    override fun onResponse(call: Call<HomeBannerBean>, response: Response<HomeBannerBean>) {
        Logger.d("运营弹窗数据请求结果：" + response.code())
        StationListPresenter.writeOperationData(this.presenter,
                try{response.body()!!.data} catch(e : Exception){null})
        StationListPresenter.invokeRequestCompletedStatic(presenter)
    }
}
