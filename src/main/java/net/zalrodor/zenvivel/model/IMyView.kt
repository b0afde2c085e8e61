package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.JsBridgeCallback

/**
 * 个人中心（View）
 */
interface IMyView: JsBridgeCallback {
    /**
     * 个人中心Item UI
     */
    fun onResponseItemUI(myinfo: MutableList<UserInfoBean.DataBean.MyinfoBean>)

    /**
     * 一度
     */
    fun onResponseYIDouUI(yiDouBean: UserInfoBean.DataBean.MyinfoBean?)

    /**
     * 个人中心Banner
     */
    fun onResponseAd(data: MutableList<MyBannerBean.DataBean>)
    /**
     * 个人中心
     * E+黑金用户广告
     */
    fun onResponseEplusAd(data: EplusAdBean.Data)
}
