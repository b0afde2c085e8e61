/*
 * Fetches oil-gun data for an InputPricePresenter and routes on the body's code. Code 200 with
 * data goes to getCouponInfoData, 666 opens a re-login dialog through SchemeRouter, and any other
 * code shows the server message as a toast.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.OilDataBean
import net.zalrodor.zenvivel.utils.SchemeRouter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers oil-gun data to the card view. Every outcome first calls hideLoading on the view.
 */
class OilDataCallback(val presenter: InputPricePresenter, val context: Context) : Callback<OilDataBean> {
    override fun onFailure(call: Call<OilDataBean>, t: Throwable) {
        presenter.view.hideLoading()
        presenter.view.showToast("获取油枪信息失败")
    }

    override fun onResponse(call: Call<OilDataBean>, response: Response<OilDataBean>) {
        presenter.view.hideLoading()
        // Any HTTP status other than 200 ends after hideLoading, with no message.
        if (response.code() == 200) {
            // The body is logged as JSON before the null check, so a missing body is logged as
            // "null".
            Logger.d(Gson().toJson(response.body()))
            val data = response.body() as OilDataBean?
            if (data == null) {
                presenter.view.showToast("获取油站数据失败")
                return
            }
            if (data.code == 200) {
                val dataX = data.data
                if (dataX == null) {
                    presenter.view.showToast("获取油站数据失败")
                } else {
                    presenter.view.getCouponInfoData(dataX)
                }

            } else if (data.code == 666) {
                val msg = data.msg
                // The Context given at construction is used only for this dialog.
                SchemeRouter.showReloginDialog(context, msg)
            } else {
                presenter.view.showToast(data.msg)
            }
        }
    }

}
