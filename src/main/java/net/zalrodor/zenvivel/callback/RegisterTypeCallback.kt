/*
 * Fetches the user's register type for station detail. Numeric code 200 passes bean.data to the
 * view; any other code, a null body or any exception toasts a fixed server-error text, and a
 * transport failure toasts a network hint.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.RegisterTypeBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterTypeCallback(internal val presenter: StationDetailPresenter) : Callback<RegisterTypeBean> {

    override fun onFailure(call: Call<RegisterTypeBean>, t: Throwable) {
        presenter.view.showToast("请求服务器失败,请检查您的网络")
    }

    override fun onResponse(call: Call<RegisterTypeBean>, response: Response<RegisterTypeBean>) {
        try {
            val bean = response.body() as RegisterTypeBean
            if (bean.code ==200) {
                presenter.view.getUserAccountInfogetRegisterType(bean.data)
            } else {
                presenter.view.showToast("服务器异常请稍后再试")
            }
        } catch (e: Exception) {
            // A null body arrives here as a failed cast, so it is logged and toasted like any
            // other exception.
            Logger.d(e.message.toString())
            presenter.view.showToast("服务器异常请稍后再试")
        }
    }
}
