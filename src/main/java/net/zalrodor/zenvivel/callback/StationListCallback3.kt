/*
 * Handles the station list response, then starts the station screen's follow-up requests: banner,
 * oil gold, splash ad, version check and coupon list. The coupon list uses the keyword given at
 * construction. A successful response replaces the presenter's stationListData. Any exception,
 * including a null body, reports failure to the view and skips the remaining steps.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.NewStationListBean
import net.zalrodor.zenvivel.utils.AppPreferences
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 说明：油站列表请求回调类
 */

class StationListCallback3(presenter: StationListPresenter, keyword: String) : Callback<NewStationListBean> {
    private var presenter: StationListPresenter? = null
    private var keyword: String? = null

    init {
        this.presenter = presenter
        this.keyword = keyword
    }

    override fun onFailure(call: Call<NewStationListBean>, t: Throwable) {
        presenter!!.view.showToast(t.toString())
        presenter!!.view.onResponseStationListFail()
    }

    override fun onResponse(call: Call<NewStationListBean>, response: Response<NewStationListBean>) {
        try {
            val bean = response.body()
            if (bean!!.code == "200") {
                presenter!!.stationListData = bean.data
            } else {
                presenter!!.view.showToast(bean.message)
            }

            // Uses whatever stationListData holds, even when the response code was not 200.
            if (presenter!!.stationListData != null) {
                val carType = presenter!!.stationListData!!.carType
                val editor = AppPreferences(presenter!!.activity).edit()
                // The list's carType is stored under cartype in AppPreferences, and the same value
                // goes to loadSplashAd below as text.
                editor.putInt("cartype", carType)
                editor.apply()
            }
            presenter!!.invokeBannerRequest()
            presenter!!.requestOilGoldData()

            // If stationListData is null, the safe call yields null and toString passes the text
            // "null".
            presenter!!.loadSplashAd(presenter!!.stationListData?.carType.toString())
            presenter!!.invokeVersionCheck()

            val keyword = keyword!!
            presenter!!.loadCouponList(keyword)
        } catch (e: Exception) {
            presenter!!.view.onResponseStationListFail()
        }

    }
}
