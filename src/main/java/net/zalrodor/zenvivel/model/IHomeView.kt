/*
 * Callbacks the home screen receives: combined station, operation, update and gift data, banner
 * images, tab titles, city switch, black-card ads, certification status and a no-GPS state.
 */
package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.JsBridgeCallback
import net.zalrodor.zenvivel.model.updatebeans.UpdateDataBean

/**
 * 首页（View）
 */
interface IHomeView : JsBridgeCallback {

    fun getActivityImageData(data: ActivityImageData.DataBean)
    /**
     * All four parts may be null, so the implementer must render whichever pieces arrived and skip
     * the rest.
     */
    fun onResponseSuccess(stationListData: HomeStationListData.DataBean?,operationData: net.zalrodor.zenvivel.model.HomeBannerBean.DataBean?, mUpdateBean: UpdateDataBean?, mGiftInfoBean: net.zalrodor.zenvivel.model.GiftInfoBean.DataBean?)
    fun onResponseBannerResult(adBean: net.zalrodor.zenvivel.model.HomeBannerBean.DataBean.AdBean? , images:ArrayList<Any>)
    fun onResponseTablayoutResult(labelTitles:ArrayList<String> )
    fun getSwitchCitySuccess(city: String)
    fun getStationListAdList(homeAdByBlack: List<BlackAdBean.DataBean.HomeAdByBlack>?)

    fun getUserCertificationStatus(auditStatus: Int)
    fun showNoGpsView()
}
