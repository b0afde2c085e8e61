/*
 * Applies a server switch reply. When both the HTTP and server codes are 200, it stores
 * isAppAdShow == 1 as the ad switch in SchemeRouter and turns GrowingIO data collection on or off
 * from isGrowingUpload. A network failure only logs.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import com.growingio.android.sdk.collection.AbstractGrowingIO
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.GrowingBean
import net.zalrodor.zenvivel.utils.SchemeRouter
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GrowingRegisterCallback(val context: Context) : Callback<GrowingBean> {
    override fun onFailure(call: Call<GrowingBean>, t: Throwable) {
        Logger.d("注册growing失败")
    }

    override fun onResponse(call: Call<GrowingBean>, response: Response<GrowingBean>) {
        Logger.d("注册growing成功"+response.code())
        try {
            // Non-200 HTTP or server codes change neither the ad switch nor data collection.
            if (response.code() == 200) {
                val body = response.body()!!
                if (body.code == 200) {
                    // Missing data or a missing flag throws here, before any setting changes, so
                    // the catch turns ads on and leaves data collection as it was.
                    val isGrowingUpload = body.data?.isGrowingUpload ?: throw NullPointerException()
                    SchemeRouter.setAdSwitch(context, body.data!!.isAppAdShow == 1)
                    if (!isGrowingUpload) {
                        AbstractGrowingIO.getInstance().disableDataCollect()
                    } else {
                        AbstractGrowingIO.getInstance().enableDataCollect()
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception, including a null body at the !! above, ends with the ad switch on.
            SchemeRouter.setAdSwitch(context, true)
        }
    }
}
