/*
 * Receives the user certification status for StationListPresenter, stores an audit status in
 * preferences under "audit_status" and passes the same value to the view. A body code other than
 * "200" does nothing. A null body fails the cast and is only logged, like any other exception.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.UserCertificationStatusBean
import net.zalrodor.zenvivel.utils.SpUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CertificationStatusCallback
    (private val presenter: StationListPresenter) : Callback<UserCertificationStatusBean> {

    override fun onFailure(call: Call<UserCertificationStatusBean>, t: Throwable) {
        Logger.d("获取用户认证状态失败")
    }

    override fun onResponse(call: Call<UserCertificationStatusBean>, response: Response<UserCertificationStatusBean>) {
        Logger.d("获取用户认证状态成功")
            try {
                val body = response.body() as UserCertificationStatusBean
                if (body.code == "200") {
                    // A registerFlag of 0 forwards data.auditStatus; any other value stores and
                    // forwards -1 instead.
                    if (body.data.registerFlag == 0) {
                        SpUtils.put(presenter.activity, "audit_status", body.data.auditStatus)
                        presenter.view.getUserCertificationStatus(body.data.auditStatus)
                    } else {
                        SpUtils.put(presenter.activity, "audit_status", -1)
                        presenter.view.getUserCertificationStatus(-1)
                    }

                }
            } catch (e: Exception) {
                Logger.d("获取用户认证状态$e")
            }

    }
}
