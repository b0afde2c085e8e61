/*
 * Retrofit callback for a request returning KFileBean: on a response with a body it stores imgB as
 * the activity's headImg and calls updateUserInfo; failures are only logged.
 */
package net.zalrodor.zenvivel.ktactivity

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.bean.KFileBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserInfoResponseCallback(
    private val activity: UserInfoActivity
) : Callback<KFileBean> {

    override fun onFailure(call: Call<KFileBean>, t: Throwable) {
        Logger.d("onFailure ${t.message}")
    }

    override fun onResponse(
        call: Call<KFileBean>,
        response: Response<KFileBean>
    ) {
        Logger.d("onResponse ${response.body()}")
        // A null body, as on an HTTP error response, skips the update entirely.
        response.body()?.let {
            Logger.d("onResponse ${it.imgB}")
            activity.headImg = it.imgB
            activity.updateUserInfo("", 0, "")
        }
    }
}
