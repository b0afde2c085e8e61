/*
 * Reports the user's audit status from a Retrofit response to the view of an InputPricePresenter,
 * and logs the result of the call.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.UserCertificationStatusBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CertificationStatusCallback3(val presenter: InputPricePresenter) : Callback<UserCertificationStatusBean> {
    override fun onFailure(call: Call<UserCertificationStatusBean>, t: Throwable) {
        Logger.d("获取用户认证状态失败")
    }

    override fun onResponse(call: Call<UserCertificationStatusBean>, response: Response<UserCertificationStatusBean>) {
        Logger.d("获取用户认证状态成功")
        try {
            // A null body makes this cast throw, and the catch below only logs it, so the view
            // hears nothing.
            val body = response.body() as UserCertificationStatusBean
            if (body.code == "200") {
                val data = body.data
                // The audit status goes to the view only when registerFlag is 0; any other value
                // ends the call silently.
                if (data.registerFlag == 0) {
                    presenter.view.getUserCertificationStatus(data.auditStatus)
                }
            }
        } catch (e: Exception) {
            Logger.d("获取用户认证状态$e")
        }
    }

}
