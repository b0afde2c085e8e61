/*
 * Drives the user ("my") screen. Each method starts one MyModel request with a callback built
 * around this presenter, and those callbacks update view. loadUserInfo blanks the cached profile
 * values in SpUtils before its request, so UserInfoCallback2 writes fresh values and any of those
 * keys the server omits stays blank.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context

import net.zalrodor.zenvivel.base.MvpPresenter
import net.zalrodor.zenvivel.model.IMyView
import net.zalrodor.zenvivel.model.MyModel
import net.zalrodor.zenvivel.utils.SpUtils

class MyPresenter(mView: IMyView) : MvpPresenter<IMyView>() {
    val view: IMyView = mView
    private var model: MyModel? = MyModel()

    /**
     * 获取广告数据
     */
    fun loadAdData(context: Context) {

        model?.getAdData(context, BannerCallback(this))
    }

    /**
     * 获取e+广告
     */
    fun loadEplusAd(context: Context) {

        model?.getEplusAd(context, EplusAdCallback(this))
    }

    /**
     * 获取用户身份
     */
    fun loadUserInfo(context: Context) {
        // The reset happens before the request, so stale values are cleared even if the request
        // then fails; favorites_list_count resets to "0" rather than to an empty string.
        SpUtils.put(context, "my_card_num", "") //余额
        SpUtils.put(context, "couponcount", "") //优惠券
        SpUtils.put(context, "save_money", "") //节省
        SpUtils.put(context, "useridentity", "") //类型
        SpUtils.put(context, "favorites_list_count", "0") //收藏
        SpUtils.put(context, "corporate_privilege", "") //集团权益
        SpUtils.put(context, "obj_value", "") //会员权益
        SpUtils.put(context, "my_car_type_url", "") //爱车
        SpUtils.put(context, "my_car_type_url_value", "") //爱车
        model?.getUserInfo2(UserInfoCallback2(this, context))
    }

    /**
     * 开户
     */
    fun saveArId(arId: String) {
        val map = HashMap<String, String>()
        // The given arId is sent under the key openId.
        map["openId"] = arId
        model?.saveArId(map, OpenAccountCallback(this))
    }
    /**
     * 关闭钱包
     */
    fun deleteArId(userId: String) {

        model?.deleteArId(userId, CloseWalletCallback(this))
    }


    /**
     * 结束最新领取
     */
    fun cancelNewest() {

        model?.cancelNewest(HashMap(), DistributionCallback())
    }
}
