/*
 * Passes the coupon list from the response to the station detail view when the body's code is 200;
 * network failures are ignored.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.ChoosePayDiscountBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取优惠券列表
 */
class CouponListCallback (private val presenter: StationDetailPresenter) : Callback<ChoosePayDiscountBean> {
    override fun onResponse(call: Call<ChoosePayDiscountBean>, response: Response<ChoosePayDiscountBean>) {
        try {
            // A null body throws on this cast, and the empty catch swallows it without any
            // feedback.
            val bean = response.body() as ChoosePayDiscountBean
            if (bean.code == 200) {
                val data = bean.data
                presenter.view.showCouponList(data)
            }
        } catch (e: Exception) {

        }

    }

    override fun onFailure(call: Call<ChoosePayDiscountBean>, t: Throwable) {

    }
}
