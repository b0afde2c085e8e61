/*
 * Handles the ad response for HomePresenter. When the status is 200, it saves the evaluation ad as
 * JSON in preferences, passes the home list ads to the presenter's view, and passes the personal
 * ads to the main activity. Failure, missing data, a non-200 status and a thrown exception each
 * end with a call to presenter.runRequestFinished().
 */
package net.zalrodor.zenvivel.callback

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.model.BlackAdBean
import net.zalrodor.zenvivel.utils.SpUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 我的广告和首页站点列表展示
 */
class BlackAdCallback internal constructor(private val presenter: HomePresenter): Callback<BlackAdBean> {
    override fun onFailure(call: Call<BlackAdBean>, t: Throwable) {
        Logger.d("小黑卡广告失败")
        presenter.runRequestFinished()
    }

    override fun onResponse(call: Call<BlackAdBean>, response: Response<BlackAdBean>) {
        try {
            Logger.d("小黑卡数据："+Gson().toJson(response.body()))
            // A null body makes this cast throw, and the catch below still reports the request
            // finished.
            val bean = response.body() as BlackAdBean
            if (bean.status == 200) {
                val mData=bean.data?:run { presenter.runRequestFinished(); return }
                val homeAdByBlack=mData.homeAdByBlack
                val evaluationAd=mData.evaluationAd
                // An empty string is written instead of leaving the key alone, so an ad saved
                // earlier does not survive a response that has none.
                if(evaluationAd!=null){
                    SpUtils.put(presenter.activity,"evaluationAd",Gson().toJson(evaluationAd))
                }else{
                    SpUtils.put(presenter.activity,"evaluationAd","")
                }
                presenter.view.getStationListAdList(homeAdByBlack)
                // The next line casts presenter.activity to KMainActivity. Any other activity type
                // throws and falls into the catch.
                val myAdByBlack=mData.myAdByBlack
                (presenter.activity as KMainActivity).setAdByBlack(myAdByBlack)
            }
            presenter.runRequestFinished()
        } catch (e: Exception) {
            presenter.runRequestFinished()
        }

    }

}
