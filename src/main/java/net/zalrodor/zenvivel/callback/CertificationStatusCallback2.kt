/*
 * Turns a certification-status reply into one status value for the presenter's view. Only a reply
 * whose code string is "200" reaches the view; any other code does nothing, and a missing body or
 * any thrown exception is only logged.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.UserCertificationStatusBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CertificationStatusCallback2(internal val presenter: StationDetailPresenter) : Callback<UserCertificationStatusBean> {

    override fun onResponse(call: Call<UserCertificationStatusBean>, response: Response<UserCertificationStatusBean>) {
        try {
            val bean = response.body() as UserCertificationStatusBean
            if ("200" == bean.code) {
                val data = bean.data
                // registerFlag 0 forwards the server's auditStatus; any other flag sends -1, so
                // registerFlag 1 gives getUserCertificationStatus(-1) whatever auditStatus holds.
                if (data.registerFlag == 0) {
                    presenter.view.getUserCertificationStatus(data.auditStatus)
                } else {
                    presenter.view.getUserCertificationStatus(-1)
                }
            }
        } catch (e: Exception) {
            Logger.d("获取用户认证状态$e")
        }

    }

    override fun onFailure(call: Call<UserCertificationStatusBean>, t: Throwable) {

    }
}
