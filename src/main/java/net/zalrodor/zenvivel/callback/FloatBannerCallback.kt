/*
 * Turns the float banner response into a guide type for MainPresenter's view through
 * getNewFeaturesTagCallBack. A reply counts as success when either status is 200 or code is "200",
 * and otherwise nothing is sent. A network failure, a null body or any other exception sends 0
 * instead.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.FloatBannerDataBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 获取新功能引导类型
 */
class FloatBannerCallback
    (private val presenter: MainPresenter) : Callback<FloatBannerDataBean> {

    override fun onFailure(call: Call<FloatBannerDataBean>, t: Throwable) {
        presenter.view.getNewFeaturesTagCallBack(0)
    }

    override fun onResponse(call: Call<FloatBannerDataBean>, response: Response<FloatBannerDataBean>) {
        try {
            val body = response.body() as FloatBannerDataBean
            if (body.status == 200 || "200" == body.code) {
                val guideType = body.data.guide_type
                presenter.view.getNewFeaturesTagCallBack(guideType)
            }
        } catch (e: Exception) {
            presenter.view.getNewFeaturesTagCallBack(0)
        }
    }
}
