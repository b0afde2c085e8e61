/*
 * Records the new-user gift information from the response on HomePresenter and reports the request
 * finished on every path.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.GiftInfoBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewUserStatusCallback internal constructor(private val presenter: HomePresenter) : Callback<GiftInfoBean> {

    override fun onFailure(call: Call<GiftInfoBean>, t: Throwable) {
        Logger.d("获取新用户状态失败")
        presenter.runRequestFinished()

    }

    override fun onResponse(call: Call<GiftInfoBean>, response: Response<GiftInfoBean>) {
        Logger.d("获取新用户状态成功")
        try {
            val data=response.body()
            // The code is compared as the string "200". A null body throws at data!!, and the
            // catch still reports the request finished. A null data field leaves the previous
            // giftInfo as it was.
            if (data!!.code=="200"){
                data.data?.let { presenter.giftInfo = it }
            }
            presenter.runRequestFinished()
        }catch (e:Exception){
            presenter.runRequestFinished()
        }




    }

}
