/*
 * Reports the user's certification status from the response to the home view; failures and
 * exceptions are only logged.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.model.UserCertificationStatusBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserCertificationStatusCallback(private val presenter: HomePresenter) : Callback<UserCertificationStatusBean> {
    override fun onFailure(call: Call<UserCertificationStatusBean>, t: Throwable) {
        Logger.d("获取用户认证状态失败")
    }

    override fun onResponse(call: Call<UserCertificationStatusBean>, response: Response<UserCertificationStatusBean>) {
        Logger.d("获取用户认证状态成功")
        try {
            val bean = response.body() as UserCertificationStatusBean
            // The code is compared as a string, so only the exact text "200" counts as success.
            if (bean.code == "200"){
                val data = bean.data
                // The server's auditStatus is passed on only when registerFlag is 0; for example,
                // registerFlag 1 reports -1 whatever auditStatus says.
                if (data.registerFlag == 0){
                    presenter.view.getUserCertificationStatus(data.auditStatus)
                }else{
                    presenter.view.getUserCertificationStatus(-1)
                }
            }
        }catch (e: Exception){
            Logger.d("获取用户认证状态"+e)
        }

    }

}
