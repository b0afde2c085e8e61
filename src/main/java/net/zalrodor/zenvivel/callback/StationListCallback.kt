/*
 * Handles the station list response for StationListPresenter and then starts the follow-up home
 * requests. A "200" code replaces presenter.stationListData. Any other code shows the message and
 * keeps the earlier list. A failure or any exception calls onResponseStationListFailMore with the
 * presenter's loadingMore flag.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.NewStationListBean
import net.zalrodor.zenvivel.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 站点列表回调
 */
class StationListCallback
    (private val presenter: StationListPresenter, private val extra: String) : Callback<NewStationListBean> {
    override fun onFailure(call: Call<NewStationListBean>, t: Throwable) {
        presenter.view.showToast(t.toString())
        Logger.d("测试来了。。。。")
        presenter.view.onResponseStationListFailMore(presenter.loadingMore)
    }

    override fun onResponse(call: Call<NewStationListBean>, response: Response<NewStationListBean>) {
        try {
            val body = response.body() as NewStationListBean
            if (body.code == "200") {
                presenter.stationListData = body.data
            } else {
                presenter.view.showToast(body.message)
            }
            // The check reads the presenter's field, so after a non-200 reply the car type of the
            // earlier list is saved again.
            if (presenter.stationListData != null) {
                val sp = AppPreferences(presenter.activity).edit()
                sp.putInt("cartype", presenter.stationListData!!.carType)
                sp.apply()
            }
            // These calls run whatever the code was; loadSplashAd receives the text "null" when no
            // list is held.
            presenter.invokeBannerRequest()
            presenter.invokeHomeOperation()
            //获取闪屏广告数据
            presenter.loadSplashAd(presenter.stationListData?.carType.toString())
            //检查版本更新
            presenter.invokeVersionCheck()
            //优惠券
            presenter.loadCouponList(extra)
        } catch (e: Exception) {
            Logger.d("测试来了。。。。")
            presenter.view.onResponseStationListFailMore(presenter.loadingMore)
        }
    }
}
