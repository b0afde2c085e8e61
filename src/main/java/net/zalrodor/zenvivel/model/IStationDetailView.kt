/*
 * Callbacks the station detail screen implements. They deliver price calculation, favourite state,
 * ads, coupons, detail data and oil guns, certification, related orders, activities, selectable
 * prices, evaluations, account register type and a load error. Nullable data parameters mean
 * implementers must handle missing sections.
 */
package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.JsBridgeCallback
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean

/**
 * 油站详情（View）
 */
interface IStationDetailView : JsBridgeCallback {
    fun calculatePriceResult(data: CalculatePriceBean.DataBean?, type: Int, inputPrice: String, b: Boolean)
    fun collectResult(favorite: Int)
    fun showDetailAdData(data: HomeBannerBean.DataBean)
    fun showCouponList(data: ChoosePayDiscountBean.DataBean)
    fun showDetailSuccessData(stationDetailData: StationDetailBean.DataBean?, data: DetailOilGunBean.DataBean?)
    fun getUserCertificationStatus(auditStatus: Int)
    fun showRelOrderData(orderList: MutableList<String>)
    fun showActivityData(data: DetailActivityBean.DataBean)
    fun showActivityShareSuccess()
    //获取可选价格
    fun getOilPriceInfo(data: OilPriceInfoBean.DataBean?)
    /**
     * 站点评价
     */
    fun showStationEvaluate(data: EvaluatesDataBean.DataBean?)

    /**
     * 获取油枪编号数据
     */
    fun getDetailGunData(detailGunData: DetailOilGunBean.DataBean?)
    /**
     * 获取用户账户信息
     */
    fun getUserAccountInfogetRegisterType(data: RegisterTypeBean.DataBean?)

    /**
     * Callers that omit msg get the default text. Overriding implementations cannot declare their
     * own default, so this value applies whenever the call goes through the interface.
     */
    fun showLoadErrorView(msg: String = "获取数据失败")
}
