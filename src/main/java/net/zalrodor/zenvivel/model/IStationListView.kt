/*
 * Callbacks the station list screen implements: list results with update, banner and discount
 * data, a home WebView URL, certification and GPS state, a car ad dialog flag, navigation to a
 * detail page, load failures and oil gold data.
 */
package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.JsBridgeCallback
import net.zalrodor.zenvivel.model.updatebeans.UpdateDataBean

import java.io.UnsupportedEncodingException

/**
 * 油站列表（View）
 */
interface IStationListView : JsBridgeCallback{
    /**
     * switchCity and isLoadMore let the implementer tell a city change or a next-page append apart
     * from a fresh load.
     */
    fun onResponseSuccess(newStationListData: NewStationListBean.DataBean?, mUpdateBean: UpdateDataBean?,operationData: net.zalrodor.zenvivel.model.HomeBannerBean.DataBean?,choosePayDiscountBean:ChoosePayDiscountBean.DataBean?,switchCity:Boolean,isLoadMore:Boolean)
    fun onResponseBannerResult(adBean: net.zalrodor.zenvivel.model.HomeBannerBean.DataBean.AdBean?, images:java.util.ArrayList<Any>)
    @Throws(UnsupportedEncodingException::class)
    fun setHomeWebView(url: String?)

    // 获取用户认证状态
    fun getUserCertificationStatus(auditStatus: Int)
    // 未开启GPS
    fun showNoGpsView()

    fun getCarAdDialogCallBack(showCarVipDialog:Int)
    fun goToDetail(position:Int)
    fun onResponseStationListFail()
    /**
     * A separate failure callback keeps the isLoadMore flag, so a failed next page can be handled
     * differently from a failed first load.
     */
    fun onResponseStationListFailMore(isLoadMore:Boolean)
    fun setOilgoldData(data: OilGoldBean.Data)
}
