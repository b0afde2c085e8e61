/*
 * Logs the outcome of sending the push registration params; neither path tells the user anything
 * or retries.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.model.CommonBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PushRegisterCallback: Callback<CommonBean>{
    override fun onFailure(call: Call<CommonBean>, t: Throwable) {
        Logger.d("推送测试 - > 注册推送失败")
    }

    override fun onResponse(call: Call<CommonBean>, response: Response<CommonBean>) {
        // Every HTTP response, whatever its status or body, is logged under the success label,
        // with only the status code.
        Logger.d("推送测试 - > 注册推送成功：" + response.code())
    }
}
