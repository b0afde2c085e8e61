/*
 * Reports whether the call succeeded to the view's isABCSwitch, passing the pay and order types
 * along with either the server's dictName and dictValue or an error message and a fixed value.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.ABCSwitchBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ABCSwitchCallback(private val presenter: ChoosePayWayPresenter, private val payType: String?, private val orderType: String?) : Callback<ABCSwitchBean> {
    override fun onFailure(call: Call<ABCSwitchBean>, t: Throwable) {
        // A network failure passes "-1" as the value, which keeps it apart from the "0" used for a
        // non-200 reply.
        presenter.view.isABCSwitch(payType, orderType, "请求失败异常", "-1")
    }

    override fun onResponse(call: Call<ABCSwitchBean>, response: Response<ABCSwitchBean>) {
        val bean = response.body()
        if (bean != null && bean.code == 200) {
            presenter.view.isABCSwitch(payType, orderType, bean.data.dictName, bean.data.dictValue)
        } else {
            // The number shown comes from the body's code when there is a body, and from the HTTP
            // status when there is not; a 500 reply with no body reports 500.
            presenter.view.isABCSwitch(payType, orderType, "请求成功错误码" + (bean?.code ?: response.code()), "0")
        }
    }
}
